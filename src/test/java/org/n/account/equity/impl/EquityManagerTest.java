/*
 * Runs EquityManager's equity check and redeem call against a local account server, then against a
 * plain HTTP server whose body is not JSON. The app is started and its first dialog answered
 * before the account server starts. EquityManager takes the server's URL from a system property,
 * so changing the property between calls points the next call at the other server. tearDown clears
 * the property and stops the account server.
 */
package org.n.account.equity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.jalvirio.scanaccts.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.equity.model.RedeemCodeBean;
import org.n.account.equity.request.DataException;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import sdk.account.base.data.cache.CacheKey;
import server.account.AccountServer;
import shell.base.ui.host.activity.HostActivity;

/**
 * The equity check and the redeem code, after the app's start, each parse the account server's answer; an answer that
 * is not JSON fails as a DataException.
 */
@RunWith(RobolectricTestRunner.class)
public class EquityManagerTest {
    private AccountServer server;

    @After
    public void tearDown() {
        System.clearProperty(EquityManager.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void theEquityCheckReadsNoEquityAndAnUnknownCodeIsRefused() throws Exception {
        Robolectric.buildActivity(HostActivity.class).setup();
        // Clicks d8 on the dialog the host shows, then idles the main looper so the work posted
        // after the click runs before the server starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.d8).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        server = AccountServer.start();
        System.setProperty(EquityManager.SERVER_PROPERTY, server.url());

        CacheKey equity = EquityManager.checkEquity();
        assertNotNull(equity);
        // A fresh account holds no equity, which this call reads as a scope of 0.
        assertEquals(0, equity.scope.scope);

        RedeemCodeBean redeemed = EquityManager.redeemCode("CODE-1");
        assertNotNull(redeemed);
        // CODE-1 is unknown to the server, so the call returns the server's unknown-code error
        // instead of throwing. The two requests counted are this call and the equity check.
        assertEquals(AccountServer.ERROR_UNKNOWN_CODE, redeemed.getCode());
        assertEquals(2, server.requests());

        // Port 0 picks a free loopback port; the handler answers every path with status 200 and
        // the plain body maintenance.
        HttpServer plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        plain.createContext("/", exchange -> {
            byte[] body = "maintenance".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        plain.start();
        try {
            System.setProperty(EquityManager.SERVER_PROPERTY, "http://localhost:" + plain.getAddress().getPort());
            // The status is 200 but the body is not JSON, so parsing fails and EquityManager
            // throws DataException with error code -998.
            DataException failure = assertThrows(DataException.class, EquityManager::checkEquity);
            assertEquals(-998, failure.getErrorCode());
        } finally {
            // Stopped in finally so this server does not outlive a failed assertion; tearDown
            // stops only the account server.
            plain.stop(0);
        }
    }
}
