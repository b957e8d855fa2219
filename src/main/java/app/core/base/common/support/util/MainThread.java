/*
 * Gives access to one Handler bound to the main looper, created when the class loads, and to a
 * check of whether the calling thread is the main thread. The nested accessor exposes both through
 * the static instance.
 */
package app.core.base.common.support.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainThread {
    public static final MainThreadAccessor instance = new MainThreadAccessor(null);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class MainThreadAccessor {
        public MainThreadAccessor() {

        }

        public MainThreadAccessor(DefaultConstructorMarker marker) {
            this();
        }

        public final Handler handler() {
            return MainThread.getMainHandler();
        }

        public final boolean isMainThread() {
            // Compares the current thread's id with the id of the main looper's thread, so this is
            // true only on that thread.
            return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
        }
    }

    public static final Handler getMainHandler() {
        return mainHandler;
    }
}
