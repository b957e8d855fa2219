/*
 * Forwards both crash-pipeline hooks to an optional CrashCallback held in a public field.
 * intercept returns SKIP when the callback reports the crash as handled and CONTINUE otherwise,
 * while collectCrashInfo only signals that collection is done.
 */
package app.crash.core.collector;

import sdk.crash.core.CrashCallback;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class CrashCallbackCollector extends BaseCollector {
    public CrashCallback listener;
    @Override
    public void collectCrashInfo(HeraStore heraStore, Thread thread, Throwable throwable) {
        // The field is read into a local once, so clearing it to null between the check and the
        // call cannot throw.
        CrashCallback listener = this.listener;
        if(listener != null){
            listener.onCrashDone();
        }
    }

    @Override
    public InterceptorResult intercept(Thread thread, Throwable tt) {
        CrashCallback listener = this.listener;
        if(listener != null){
            boolean handled = listener.handleCrash(thread, tt);
            if(handled){
                return InterceptorResult.SKIP;
            }
        }
        return InterceptorResult.CONTINUE;
    }
}
