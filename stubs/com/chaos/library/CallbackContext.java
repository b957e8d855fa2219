// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: the way back to the page
// for one call from JavaScript.
package com.chaos.library;

import android.webkit.WebView;

import org.json.JSONObject;

public class CallbackContext {
    private final WebView webView;
    private final String callbackId;

    public CallbackContext(WebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    public String getCallbackId() {
        return callbackId;
    }

    /** Hands the result to window.chaosCallback(id, ok, message) of the page. */
    public void sendPluginResult(PluginResult result) {
        if (webView == null || callbackId == null) {
            return;
        }
        final String js = "window.chaosCallback&&window.chaosCallback(" + JSONObject.quote(callbackId) + ","
                + (result.getStatus() == PluginResult.Status.OK) + "," + JSONObject.quote(String.valueOf(result.getMessage())) + ")";
        webView.post(() -> webView.evaluateJavascript(js, null));
    }
}
