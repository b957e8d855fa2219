/*
 * Checks the path from CallManager.init to the orders web page: init on a bare activity starts
 * VipH5Activity, whose WebView exposes a JavaScript interface registered as chaos. Calling that
 * bridge's postMessage by reflection must make the page ask the billing server for orders, and the
 * JavaScript it then evaluates must contain the server's order id. setUp and tearDown start and
 * stop a local BillingServer for each test.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ui.base.PrivacyAgreement;
import feature.support.core.api.service.CallManager;
import ixvilor.cst.ast.ast.cTstekk.binding.WebViewBinding;
import server.billing.BillingServer;

/** The orders page that CallManager.init opens: orders from the billing stand-in go to the page over the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class VipH5ActivityTest {
    private BillingServer billing;

    @Before
    public void setUp() throws Exception {
        billing = BillingServer.start();
    }

    @After
    public void tearDown() {
        billing.stop();
    }

    /**
     * Same polling as VipGoodsPageTest.waitFor without the final idle: up to 250 rounds of 20 ms,
     * about five seconds, and silent on timeout.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aCallFromThePageLoadsTheUsersOrdersAndHandsThemToThePage() throws Exception {
        billing.setPaid(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        // After setPaid the server's order list has an entry; its first id is what the page must
        // later receive.
        String orderId = billing.orders().get(0).getString("orderId");
        Application app = RuntimeEnvironment.getApplication();
        PrivacyAgreement.get().setAgreed(app);

        // the paid mine page's "open" button hands its activity to CallManager.init
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CallManager.locator.locate().init(host);
        Intent start = shadowOf(host).getNextStartedActivity();
        assertEquals(VipH5Activity.class.getName(), start.getComponent().getClassName());
        VipH5Activity page = Robolectric.buildActivity(VipH5Activity.class, start).setup().get();
        WebView web = ((WebViewBinding) page.binding).webView;

        // the page's JS bridge; every action name of the page is a hidden string, so its call is the refresh
        Object bridge = shadowOf(web).getJavascriptInterface("chaos");
        assertNotNull(bridge);
        // postMessage takes three strings and may not be public, so it is looked up on the
        // bridge's own class and made accessible.
        Method post = bridge.getClass().getDeclaredMethod("postMessage", String.class, String.class, String.class);
        post.setAccessible(true);
        // The count of orders calls is taken first so the wait below passes only on a new request,
        // not on one made while the page started.
        int before = Collections.frequency(billing.actions(), "orders");
        post.invoke(bridge, "", "{}", "1");
        waitFor(() -> Collections.frequency(billing.actions(), "orders") > before);
        assertTrue(Collections.frequency(billing.actions(), "orders") > before);

        // getLastEvaluatedJavascript can be null before any script ran; String.valueOf turns that
        // into "null" so contains does not throw.
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(orderId));
        assertTrue(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(orderId));
    }
}
