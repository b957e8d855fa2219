/*
 * Adapts a Handler to Executor: each command is posted to the handler's looper thread, and execute
 * returns at once without checking whether the post was accepted.
 */
package scanner.app.core.common.scan.util;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }

}
