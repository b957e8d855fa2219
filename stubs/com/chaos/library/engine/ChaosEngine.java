// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: the engine of one page; the
// app's WebEngine fills it in.
package com.chaos.library.engine;

import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;

public abstract class ChaosEngine {
    private boolean connected;

    public void init(ChaosBuilder builder, PluginManager pluginManager) {
    }

    /** The page has connected to the native side. */
    public void connect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    /** A page has finished loading. */
    public void onPageLoaded() {
    }

    public void destroy() {
        connected = false;
    }

    public void clearCache() {
    }

    public void closePage() {
    }
}
