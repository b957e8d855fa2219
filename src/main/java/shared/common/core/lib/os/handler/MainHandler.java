package shared.common.core.lib.os.handler;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread, and whether the caller runs on it. */
public final class MainHandler {
    public static final MainHandler INSTANCE = new MainHandler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
