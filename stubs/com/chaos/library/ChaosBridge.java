// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: what the page's exec calls
// reach: hands them to the plugin manager.
package com.chaos.library;

public class ChaosBridge {
    private final PluginManager manager;

    public ChaosBridge(PluginManager manager) {
        this.manager = manager;
    }

    public PluginManager getManager() {
        return manager;
    }

    public String jsExec(String service, String action, String callbackId, String args) {
        return manager.exec(service, action, callbackId, args);
    }
}
