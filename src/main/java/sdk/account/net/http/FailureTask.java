/*
 * Runnable posted to the main thread to report a failed call. If a listener is set, it receives
 * onError with code -4113 and the exception message, then onFinish.
 */
package sdk.account.net.http;

import java.io.IOException;

public class FailureTask implements Runnable {
    public final RequestCallback callback;
    public final IOException exception;
    public FailureTask(RequestCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }
    @Override
    public void run() {
        if(null != callback.loader.builder.listener) {
            callback.loader.builder.listener.onError(-4113, exception.getMessage());
            callback.loader.builder.listener.onFinish();
        }
    }
}
