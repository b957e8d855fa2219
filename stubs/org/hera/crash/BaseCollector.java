// Stand-in for the "Hera" crash SDK's collector base class (org.hera.crash.BaseCollector): a part of the crash
// report. The handler asks every collector to intercept the crash, to collect its part into the report's store,
// and tells it when the crash was handled. Subclasses override the hooks they need.
package org.hera.crash;

import java.io.Serializable;

public abstract class BaseCollector implements Serializable {

    /** What the handler does after a collector saw the crash. */
    public enum InterceptorResult {
        CONTINUE, EXIT, SKIP
    }

    /** Collects this collector's part of the report. */
    public void collect(HeraStore store, Thread thread, Throwable throwable) {
        ast(store, thread, throwable);
    }

    /** The collect hook. */
    public void ast(HeraStore store, Thread thread, Throwable throwable) {
        collectCrashInfo(store, thread, throwable);
    }

    /** The collect hook under its other name. */
    public void collectCrashInfo(HeraStore store, Thread thread, Throwable throwable) {
    }

    public InterceptorResult intercept(Thread thread, Throwable throwable) {
        return InterceptorResult.CONTINUE;
    }

    /** Called once the crash was reported. */
    public void onCrashHandled() {
        ocn();
    }

    /** The crash-handled hook. */
    public void ocn() {
    }
}
