// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: runs the page's calls
// (service, action, callback id, arguments) on the handler the app registers and queues their answers.
package com.chaos.library;

public class PluginManager {
    /** Runs one call of the page; returns the synchronous answer, or null. */
    public interface Handler {
        String exec(String service, String action, String callbackId, String args);
    }

    private NativeToEngineQueue queue;
    private Handler handler;

    public void setNativeToEngineQueue(NativeToEngineQueue queue) {
        this.queue = queue;
    }

    public NativeToEngineQueue getQueue() {
        return queue;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public String exec(String service, String action, String callbackId, String args) {
        Handler h = handler;
        if (h == null) {
            if (queue != null && callbackId != null) {
                queue.addResult(new ResultMessage(callbackId, false, "no handler for " + service));
            }
            return null;
        }
        return h.exec(service, action, callbackId, args);
    }
}
