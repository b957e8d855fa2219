/*
 * Stores consent before the host activity is built, so no dialog may appear. After 10 seconds of
 * simulated time on the main looper, the next started activity must be StyledTabMainActivity.
 */
package trade.raptor.matrix.splash.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ui.base.PrivacyAgreement;
import defPackage.StyledTabMainActivity;
import shell.base.ui.host.activity.HostActivity;

/** A later start, with consent given before: no dialog, the splash goes straight on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaterStartTest {

    @Test
    public void laterStartSkipsTheDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // Must precede buildActivity, because the dialog is already shown during setup on a first
        // start.
        PrivacyAgreement.get().setAgreed(app);

        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The start may be recorded on the activity or on the application, so both are checked.
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(StyledTabMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
