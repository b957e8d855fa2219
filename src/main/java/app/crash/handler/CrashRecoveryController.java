package app.crash.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.crash.CrashConfig;

/**
 * Watches whether the app keeps running after a start or a reported crash: once it has run for the scheduled
 * time, the crash counter is reset, so a later crash is not taken for a crash loop.
 */
public class CrashRecoveryController {
    private final Context context;
    private final CrashConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::checkState;

    public CrashRecoveryController(Context context, CrashConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Checks the state after the given time (a newer schedule replaces an older one). */
    public void scheduleCheck(long delayMillis) {
        handler.removeCallbacks(check);
        handler.postDelayed(check, delayMillis);
    }

    /** The app is running: resets the crash counter. */
    public void checkState() {
        PrefStore.clearKey(context);
    }
}
