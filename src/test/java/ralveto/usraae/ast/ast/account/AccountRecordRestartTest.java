/*
 * Logs in once against a local account server, wipes AccountHelper's in-memory record, starts the
 * host again and checks that the account is read back without a second server request.
 * checkSession drives the login and reports its result through a Kotlin callback. The test polls
 * for that callback while idling the main looper. Clearing the private static field current by
 * reflection stands in for a new process.
 */
package ralveto.usraae.ast.ast.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalvirio.scanaccts.R;

import java.lang.reflect.Field;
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

import feature.support.core.api.service.CallManager;
import server.account.AccountServer;
import shell.base.ui.host.activity.HostActivity;

/** The account a login stored is still there when the app starts again, so no new login is needed. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecordRestartTest {
    private AccountServer server;

    @After
    public void tearDown() {
        System.clearProperty("account.server.url");
        // server stays null if the test fails before the server starts, so stop() is guarded.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void storedAccountSurvivesARestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HostActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.d8).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        server = AccountServer.start();
        System.setProperty("account.server.url", server.url());
        AtomicReference<Boolean> result = new AtomicReference<>();
        CallManager.locator.get().checkSession(app, false, success -> {
            result.set(success);
            return kotlin.Unit.INSTANCE;
        });
        // Polls up to 500 times, 10 ms apart (about 5 seconds), idling the main looper each round
        // so callbacks posted there can run; result stays null until the callback fires.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        String name = AccountHelper.queryAccount(app).name;

        // a new process holds nothing in memory; the app starts again (consent is remembered)
        Field current = AccountHelper.class.getDeclaredField("current");
        current.setAccessible(true);
        // Sets the static field current to null (the target is null because the field is static),
        // dropping the cached account so the next queries must load it again.
        current.set(null, null);
        Robolectric.buildActivity(HostActivity.class).setup();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertTrue(AccountHelper.isLoggedIn(app));
        assertEquals(name, AccountHelper.queryAccount(app).name);
        // A single request means the second start reused the stored account instead of logging in
        // again.
        assertEquals(1, server.requests());
    }
}
