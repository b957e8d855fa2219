/*
 * Runnable posted to the main thread after a body is read. It parses the stored responseText when
 * a parser is set, or passes it raw, and gives the listener onSuccess, or onError on NetException,
 * then onFinish.
 */
package sdk.account.net.http;

import org.n.account.net.NetException;

public class SuccessTask implements Runnable {
    public final RequestCallback callback;
    public SuccessTask(RequestCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        if(null != callback.loader.builder.listener) {
            try {
                callback.loader.builder.listener.onSuccess(callback.loader.builder.parser == null ? callback.responseText : callback.loader.builder.parser.parse(false, callback.responseText));
            } catch(NetException e) {
                callback.loader.builder.listener.onError(e.getErrorCode(), e.getMessage());
            }
            callback.loader.builder.listener.onFinish();
        }
    }
}
