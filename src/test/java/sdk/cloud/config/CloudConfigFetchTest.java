/*
 * Starts a local config server holding two values, points ServiceBridge at it, starts the host and
 * answers its first dialog, then checks when the reader picks up the values. Before the
 * network-change event the reader still answers the caller's default a. After it, the reader
 * answers the server's b, 7 for retry_count, and the default 5 for a key the server lacks. waitFor
 * polls a condition, idling the main looper between tries, and fails after ten seconds.
 */
package sdk.cloud.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvirio.scanaccts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import bridge.ServiceBridge;
import cloud.CloudEvent;
import sdk.config.core.bootstrap.CloudBootstrap;
import server.config.ConfigServer;
import shell.base.ui.host.activity.HostActivity;

/**
 * After consent the config initializer starts the cloud config; a network change fetches the config server's values,
 * which getString / getInt then answer; keys the server lacks answer the caller's default.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudConfigFetchTest {
    private ConfigServer server;

    @After
    public void tearDown() {
        System.clearProperty(ServiceBridge.SERVER_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void networkChangeFetchesTheServersValues() throws Exception {
        server = ConfigServer.start();
        server.put("vip_style", "b");
        server.put("retry_count", "7");
        // Set before the host starts, so the config work started by the dialog click uses this
        // URL.
        System.setProperty(ServiceBridge.SERVER_PROPERTY, server.url());

        Robolectric.buildActivity(HostActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.d8).performClick();
        waitFor(() -> CloudBootstrap.INSTANCE.getReady().get());
        // The config is ready but not yet fetched, so the reader answers the default a, not the
        // server's b.
        assertEquals("a", CloudConfigs.reader.getString("vip_style", "a"));

        CloudBootstrap.INSTANCE.dispatchEvent(CloudEvent.NETWORK_CHANGED);
        // Polled because the fetched value need not be present when dispatchEvent returns.
        waitFor(() -> "b".equals(CloudConfigs.reader.getString("vip_style", "a")));

        // retry_count is stored on the server as the string 7 and read back as the int 7.
        assertEquals(7, CloudConfigs.reader.getInt("retry_count", 0));
        assertEquals(5L, CloudConfigs.reader.getLong("missing_key", 5L));
        assertFalse(server.requests().isEmpty());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Asserts once more after the loop, so a timeout fails here instead of letting the test
        // continue.
        assertTrue(condition.getAsBoolean());
    }
}
