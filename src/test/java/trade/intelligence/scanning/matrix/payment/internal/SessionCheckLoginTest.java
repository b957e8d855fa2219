/*
 * Checks that a session check with nobody logged in performs a guest login against a local
 * AccountServer. The test first gets the host screen past its dialog by clicking d8, then starts
 * the server and points the account.server.url system property at it. It then calls checkSession
 * through the CallManager locator and polls until the callback reports. It expects a true result,
 * exactly one server request, and a stored account whose name the server knows and whose mode is
 * 11. Afterwards tearDown clears the property and stops the server, so later tests in the same JVM
 * see neither.
 */
package trade.intelligence.scanning.matrix.payment.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalvirio.scanaccts.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import accountkit.sdk.internal.core.record.RecordEntry;
import feature.support.core.api.service.CallManager;
import ralveto.usraae.ast.ast.account.AccountHelper;
import server.account.AccountServer;
import shell.base.ui.host.activity.HostActivity;

/** The translate screen's session check logs a guest in at the account server and stores the account. */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckLoginTest {
    private AccountServer server;

    /**
     * Runs even when an assertion fails; server is null if the test stopped before starting it,
     * hence the check.
     */
    @After
    public void tearDown() {
        System.clearProperty("account.server.url");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void guestLoginFromTheSessionCheckStoresTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HostActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.d8).performClick();
        // Advances the main looper by 10 seconds of simulated time, so work queued or delayed by
        // the click runs before the server exists.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        server = AccountServer.start();
        System.setProperty("account.server.url", server.url());
        // Precondition: no account is stored yet, so any account found at the end comes from this
        // session check.
        assertFalse(AccountHelper.isLoggedIn(app));

        // what the translate screen does when nobody is logged in
        AtomicReference<Boolean> result = new AtomicReference<>();
        CallManager.locator.get().checkSession(app, false, success -> {
            result.set(success);
            return kotlin.Unit.INSTANCE;
        });
        // Polls for at most 500 rounds of 10 ms (about 5 seconds of real time), idling the main
        // looper each round so callbacks posted to it can run. If the callback never fires, result
        // stays null and the first assertion below fails.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(Boolean.TRUE, result.get());
        // Exactly one request: the check reached the server once and did not retry.
        assertEquals(1, server.requests());
        assertTrue(AccountHelper.isLoggedIn(app));
        RecordEntry account = AccountHelper.queryAccount(app);
        assertNotNull(account);
        assertTrue(server.hasAccount(account.name));
        assertEquals(11, account.mode);
    }
}
