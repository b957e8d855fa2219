// Stand-in for the "Chaos" JS-bridge SDK's web view client (com.chaos.engine.js), which no registry serves: hands
// every event to the app's own client and tells the engine when a page has loaded.
package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.library.engine.ChaosEngine;

public class JsBridgeWebViewClient extends WebViewClient {
    private final ChaosEngine engine;
    private final WebViewClient client;

    public JsBridgeWebViewClient(ChaosEngine engine, WebViewClient client) {
        this.engine = engine;
        this.client = client;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return client != null && client.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (client != null) {
            client.onPageFinished(view, url);
        }
        engine.onPageLoaded();
    }
}
