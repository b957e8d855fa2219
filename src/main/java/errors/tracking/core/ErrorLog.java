package errors.tracking.core;

import android.util.Log;

/** Writes an uncaught error to the log. */
public final class ErrorLog {
    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, "uncaught", throwable);
    }
}
