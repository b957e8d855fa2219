// Stand-in for the "Chaos" JS-bridge SDK builder (com.chaos.engine.js.builder), which no registry serves.
// Page -> app: window.chaos.postMessage(action, json, callbackId) reaches the custom action listener.
// App -> page: callJsCustomAction(action, data, callback) calls window.chaosOnNative(action, data).
package com.chaos.engine.js.builder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.library.CallbackContext;
import com.chaos.library.builder.ChaosBuilder;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSBuilder extends ChaosBuilder {

    public interface CustomActionListener {
        String onAction(String action, JSONObject value, CallbackContext callbackContext);
    }

    private WebView webView;
    private Activity activity;
    private WebViewClient client;
    private WebChromeClient chrome;
    private CustomActionListener listener;
    private final Map<String, Class<?>> plugins = new LinkedHashMap<>();

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.client = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient chrome) {
        this.chrome = chrome;
        return this;
    }

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder registerChaosPlugIn(String name, Class<?> pluginClass) {
        plugins.put(name, pluginClass);
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        this.listener = listener;
        return this;
    }

    /** Installs the clients and the bridge object on the web view. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public JSBuilder buider() {
        if (webView == null) {
            return this;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        if (client != null) {
            webView.setWebViewClient(client);
        }
        if (chrome != null) {
            webView.setWebChromeClient(chrome);
        }
        webView.addJavascriptInterface(new Bridge(), "chaos");
        return this;
    }

    public void callJsCustomAction(String action, JSONObject data, ValueCallback<String> callback) {
        if (webView == null) {
            return;
        }
        String js = "window.chaosOnNative&&window.chaosOnNative(" + JSONObject.quote(action) + "," + data + ")";
        webView.post(() -> webView.evaluateJavascript(js, callback));
    }

    public WebView getWebView() {
        return webView;
    }

    public Activity getActivity() {
        return activity;
    }

    public WebViewClient getClient() {
        return client;
    }

    public WebChromeClient getChrome() {
        return chrome;
    }

    private final class Bridge {
        @JavascriptInterface
        public String postMessage(String action, String json, String callbackId) {
            CustomActionListener l = listener;
            if (l == null) {
                return "";
            }
            JSONObject value;
            try {
                value = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
            } catch (Exception e) {
                value = new JSONObject();
            }
            String result = l.onAction(action, value, new CallbackContext(webView, callbackId));
            return result == null ? "" : result;
        }
    }
}
