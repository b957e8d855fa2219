/*
 * Builds the host, agrees in the consent dialog, reports a non-natural attribution and idles the
 * main looper so the SDK start it sets off can finish. Only after that is a local account server
 * started and its URL set as a system property, and the SIM marked ready. Then the one-tap login
 * is opened through CallManager's locator. The outcome is read from three places: the account
 * helper, the server's request count and the stored verify state, which must be an error holding
 * the SDK's init-unavailable code.
 */
package app.main.core.module.feature.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import client.component.host.AttributionNotifier;
import com.jalvirio.scanaccts.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.modules.base.verify.VerifyState;
import app.modules.base.verify.VerifyStateStore;
import feature.support.core.api.service.CallManager;
import ralveto.usraae.ast.ast.account.AccountHelper;
import server.account.AccountServer;
import shell.base.ui.host.activity.HostActivity;
import trade.component.runtime.UserAttribution;

/**
 * One-tap phone login on a device with a SIM: the carrier SDK refuses, so nobody is logged in and no login is sent.
 * A campaign install starts the SDK at its attribution; its failed init is kept, and no pre-login follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginRefusedTest {
    /**
     * Held in a field so tearDown can stop it even if the test fails early; it stays null if the
     * server never started.
     */
    private AccountServer server;

    @After
    public void tearDown() {
        // Cleared so that later tests in the same JVM do not point at a stopped server.
        System.clearProperty("account.server.url");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void refusedOneTapLoginLogsNobodyIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.d8).performClick();
        AttributionNotifier.getInstance().notifyAttribution(UserAttribution.UNNATURAL);
        // Ten seconds of looper time lets posted and delayed attribution work run before any login
        // is tried.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        server = AccountServer.start();
        System.setProperty("account.server.url", server.url());
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);

        CallManager.locator.get().open(host);
        // The real sleep gives background work time to post its results, and the idle below then
        // runs them on the main thread.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(AccountHelper.isLoggedIn(app));
        // Zero requests shows the refused login never reached the server, not only that it failed
        // there.
        assertEquals(0, server.requests());
        VerifyState state = VerifyStateStore.stateRef.get();
        assertTrue(String.valueOf(state), state instanceof VerifyState.ErrorState);
        assertEquals(JVerificationInterface.CODE_INIT_UNAVAILABLE, ((VerifyState.ErrorState) state).code);
    }
}
