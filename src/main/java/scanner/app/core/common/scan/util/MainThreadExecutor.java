/*
 * A HandlerExecutor bound to the main looper, so posted commands run on the UI thread; its execute
 * override does the same post as the parent.
 */
package scanner.app.core.common.scan.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor extends HandlerExecutor {

    public MainThreadExecutor() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable command) {
        getHandler().post(command);
    }
}
