/*
 * Drives a WebView as a ChaosEngine. init wires the web settings, chrome client and view client, a
 * native-to-engine queue with a JS message bridge, a ChaosBridge over the plugin manager and the
 * page-facing JS interface, and may start network monitoring. Calls from the page arrive through
 * JsBridgeInterface.exec or as prefixed strings in handleMessage, and both end in
 * ChaosBridge.jsExec; native events such as network changes go back through nativeQueue.
 * loadedUrls makes the follow-up load in onPageLoaded run once per URL, and clearCache limits
 * cache wiping to once a minute.
 */
package com.chaos.engine.js;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.engine.js.bridge.JsMessageBridge;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.ChaosBridge;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NetworkListener;
import com.chaos.library.NetworkMonitor;
import com.chaos.library.NotifyMessage;
import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

import feature.host.main.app.setup.StringDecoder;

import java.security.SecureRandom;
import java.util.HashMap;

import compat.core.content.ResourceUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class WebEngine extends ChaosEngine {
    public int requestId;
    public JSBuilder builder;
    /**
     * Starting at 0 means the first clearCache call always passes the interval check.
     */
    public long lastClearTime = 0;
    public NativeToEngineQueue nativeQueue;
    /**
     * Created with the engine but only started from init, and only when the permission check
     * passes.
     */
    public NetworkMonitor networkMonitor = new NetworkMonitor();
    public WebView webView;
    public final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public ChaosBridge bridge = null;
    /**
     * Maps a page URL, cut at the separator in onPageLoaded, to true once it has been handled;
     * entries only ever hold true.
     */
    public HashMap<String, Boolean> loadedUrls = new HashMap<>();
    public final String execPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final String connectPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void destroy() {
        super.destroy();
        // With webView null, loadUrl and onPageLoaded become no-ops after destroy.
        this.webView = null;
        unregisterNetworkMonitor();
    }

    @Override
    public void init(ChaosBuilder chaosBuilder, PluginManager pluginManager) {
        this.builder = (JSBuilder) chaosBuilder;
        // The view must be set before the setup calls below, since each one does nothing when it
        // is null.
        this.webView = this.builder.getWebView();
        setupWebSettings();
        setupChromeClient();
        setupWebViewClient();
        // The queue is built and given its bridge mode before the plugin manager receives it, so
        // plugins push through a ready queue.
        this.nativeQueue = new NativeToEngineQueue(this);
        this.nativeQueue.addBridgeMode(new JsMessageBridge());
        pluginManager.setNativeToEngineQueue(this.nativeQueue);
        this.bridge = new ChaosBridge(pluginManager);
        // The page interface shares the same ChaosBridge that handleMessage uses.
        addJsInterface(this.webView, this.bridge);
        // Runs last because the network listener posts to nativeQueue, which must already exist.
        // With no activity, monitoring is never started.
        if (this.builder.getActivity() != null) {
            if (ResourceUtil.checkPermission(this.builder.getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                startNetworkMonitor(this.builder.getActivity());
            }
        }
    }

    public final void startNetworkMonitor(Context context) {
        this.networkMonitor.init(context, new NetworkListener() {
            @Override
            public void onNetworkChange(int i) {
                NotifyMessage notifyMessage;
                // Non-negative and negative values go out under two message names, each carrying i
                // as decimal text, e.g. -1 sends "-1".
                if (i >= 0) {
                    notifyMessage = new NotifyMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(i).toString());
                } else {
                    notifyMessage = new NotifyMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(i).toString());
                }
                WebEngine.this.nativeQueue.notifyEngine(notifyMessage);
            }
        });
    }

    public final void unregisterNetworkMonitor() {
        NetworkMonitor monitor = this.networkMonitor;
        if (monitor != null) {
            monitor.unregister(this.builder.getActivity());
        }
    }

    public final void setupWebSettings() {
        try {
            WebView view = this.webView;
            if (view != null) {
                WebSettings settings = view.getSettings();
                // JavaScript must be enabled for either bridge path to work.
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
            }
        } catch (Exception unused) {
        }
    }

    public final void setupWebViewClient() {
        // Wraps the builder's own client so the engine sees page events before they are passed on.
        JsBridgeWebViewClient jsBridgeWebViewClient = new JsBridgeWebViewClient(this, this.builder.getClient());
        WebView view = this.webView;
        if (view != null) {
            view.setWebViewClient(jsBridgeWebViewClient);
        }
    }

    public final void setupChromeClient() {
        EngineChromeClient engineChromeClient = new EngineChromeClient(this, this.builder.getChrome());
        WebView view = this.webView;
        if (view != null) {
            view.setWebChromeClient(engineChromeClient);
        }
    }

    public String handleMessage(String str, String str2, String str3) {
        // The payload after the prefix must be a JSON array of at least three strings. Elements 0
        // and 1 become the first two arguments, str2 the third and element 2 the fourth; e.g.
        // prefix + ["a","b","c"] with str2 "x" calls jsExec("a","b","x","c"). A null reply or bad
        // JSON gives "".
        if (str3 != null && str3.length() > 3 && str3.startsWith(this.execPrefix)) {
            try {
                JSONArray array = new JSONArray(str3.substring(this.execPrefix.length()));
                String string = array.getString(0);
                String string2 = array.getString(1);
                String string3 = array.getString(2);
                String jsExec = this.bridge.jsExec(string, string2, str2, string3);
                if (jsExec != null) {
                    return jsExec;
                }
                return "";
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        } else if (str3 == null || !str3.startsWith(this.connectPrefix)) {
            return null;
        } else {
            connect();
            // The reply is the new request id as decimal text.
            return "" + newRequestId();
        }
    }

    public int newRequestId() {
        // Result lies in 0 to Integer.MAX_VALUE - 1 and is kept as the latest id.
        this.requestId = new SecureRandom().nextInt(Integer.MAX_VALUE);
        return this.requestId;
    }

    public boolean isUrlLoaded(String str) {
        if (this.loadedUrls.containsKey(str)) {
            return this.loadedUrls.get(str).booleanValue();
        }
        return false;
    }

    public void onPageLoaded() {
        if (this.webView != null) {
            // WebView methods such as getUrl must run on the UI thread, while init reaches here
            // from the JavaScript bridge thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because destroy may have cleared the view before this runnable
                    // runs.
                    if (WebEngine.this.webView != null) {
                        String url = WebEngine.this.webView.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                // Keeps only the text before the first separator, so variants of
                                // the same page share one loadedUrls key.
                                url = url.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0];
                            }
                            // Check then mark, so the follow-up load happens once per URL until
                            // clearLoadedUrls empties the map.
                            if (!WebEngine.this.isUrlLoaded(url)) {
                                WebEngine.this.markUrlLoaded(url);
                                WebCacheCleaner.loadPage(WebEngine.this.webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }
            });
        }
    }

    public synchronized void markUrlLoaded(String str) {
        this.loadedUrls.put(str, true);
    }

    public synchronized void clearLoadedUrls() {
        this.loadedUrls.clear();
    }

    public void loadUrl(String str) {
        try {
            if (this.webView != null) {
                this.webView.loadUrl(str);
            }
        } catch (NullPointerException unused) {
        }
    }

    public final void addJsInterface(WebView view, ChaosBridge chaosBridge) {
        // The @JavascriptInterface annotation is honoured only from API 17, so below that no
        // interface is added and only handleMessage can reach the bridge.
        if (Build.VERSION.SDK_INT < 17) {
            Log.i(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        JsBridgeInterface jsBridgeInterface = new JsBridgeInterface(chaosBridge);
        if (view != null) {
            view.addJavascriptInterface(jsBridgeInterface, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearCache() {
        if (this.builder != null && getActivity() != null) {
            // e.g. last clear at 100000 and now 130000 gives a difference of 30000, so nothing
            // happens; a negative difference, from a clock set back, also allows a clear.
            long currentTimeMillis = System.currentTimeMillis();
            long lastClear = this.lastClearTime;
            // Clear at most once per minute
            if (currentTimeMillis - lastClear < 0 || currentTimeMillis - lastClear >= 60000) {
                // Stamped before posting, so a second call within the minute is skipped even if
                // the first clear has not run yet.
                this.lastClearTime = currentTimeMillis;
                if (this.builder.getActivity() != null) {
                    this.builder.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WebCacheCleaner.clearWebCaches(WebEngine.this.getActivity());
                        }
                    });
                }
            }
        }
    }

    public Activity getActivity() {
        // Needs init to have run first; builder is null until then.
        return this.builder.getActivity();
    }

    @Override
    public void closePage() {
        JSBuilder jsBuilder = this.builder;
        if (jsBuilder != null && jsBuilder.getActivity() != null) {
            this.builder.getActivity().finish();
        }
    }
}
