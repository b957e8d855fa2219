/*
 * Repeats the login test's setup with no server started and account.server.url left unset. A
 * session check with nobody logged in must then call back with false and leave no account stored.
 */
package trade.intelligence.scanning.matrix.payment.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.jalvirio.scanaccts.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import feature.support.core.api.service.CallManager;
import ralveto.usraae.ast.ast.account.AccountHelper;
import shell.base.ui.host.activity.HostActivity;

/** With no account server to reach, the session check fails (the translate screen then shows its error 601). */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckOfflineTest {

    @Test
    public void sessionCheckFailsWithoutServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HostActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.d8).performClick();
        // Lets the work queued by the dialog click run before the session check starts.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        AtomicReference<Boolean> result = new AtomicReference<>();
        CallManager.locator.get().checkSession(app, false, success -> {
            result.set(success);
            return kotlin.Unit.INSTANCE;
        });
        // Polls for the same bound as the login test, about 5 seconds. A null result fails the
        // FALSE assertion, so the callback must actually fire rather than merely not report
        // success.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(Boolean.FALSE, result.get());
        assertFalse(AccountHelper.isLoggedIn(app));
    }
}
