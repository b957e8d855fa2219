/*
 * Walks through agreeing to the privacy dialog on the host screen. Right after the d8 click,
 * consent is stored and AccountSdkConfig has a JSON supplier, while the attribution is still null
 * and the host is not finishing. Only after the main looper has idled 10 seconds of simulated time
 * does the attribution read NATURAL, StyledTabMainActivity has been started and the host is
 * finishing.
 */
package trade.raptor.matrix.splash.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.jalvirio.scanaccts.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.sdk.crash.attribution.UserAttributionProvider;
import app.ui.base.PrivacyAgreement;
import defPackage.StyledTabMainActivity;
import sdk.common.base.module.account.config.AccountSdkConfig;
import shell.base.ui.host.activity.HostActivity;
import trade.component.runtime.UserAttribution;

/**
 * Agreeing: consent is stored, the modules' consent hooks run, the splash waits for the attribution, settles on
 * NATURAL when none comes, and hands on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAgreeTest {

    @Test
    public void agreeRunsConsentHooksCachesAttributionAndStartsMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Must be null before the click, so that a supplier present afterwards is shown to come
        // from agreeing.
        assertNull(AccountSdkConfig.getJsonSupplier());

        dialog.findViewById(R.id.d8).performClick();
        assertTrue(PrivacyAgreement.get().isPrivacyAgreementAgreed(app));
        // the payment module's onPrivacyAgreementAgreed configured the account SDK
        assertNotNull(AccountSdkConfig.getJsonSupplier());
        // the progress runs while the attribution is awaited
        assertFalse(host.isFinishing());
        // Null right after the click, so the attribution is not set synchronously by agreeing.
        assertNull(UserAttributionProvider.getInstance().getAttributionFor(app));

        // Advances simulated time with no attribution supplied, letting the delayed splash work
        // finish.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(UserAttribution.NATURAL, UserAttributionProvider.getInstance().getAttributionFor(app));
        // The start may be recorded on the activity or on the application, depending on which
        // context launched it, so both are checked.
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(StyledTabMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}
