/*
 * Exposes a ChaosBridge to page JavaScript: exec passes its four arguments unchanged to the bridge
 * and returns its reply, while init tells the owning WebEngine the page has loaded and returns an
 * empty string.
 */
package com.chaos.engine.js;

import android.webkit.JavascriptInterface;

import com.chaos.library.ChaosBridge;

import feature.host.main.app.setup.StringDecoder;

public class JsBridgeInterface {
    public final ChaosBridge bridge;

    public JsBridgeInterface(ChaosBridge bridge) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.bridge = bridge;
    }

    @JavascriptInterface
    public String exec(String str, String str2, String str3, String str4) {
        return this.bridge.jsExec(str, str2, str3, str4);
    }

    @JavascriptInterface
    public String init() {
        ((WebEngine) this.bridge.getManager().getQueue().getEngine()).onPageLoaded();
        return "";
    }
}
