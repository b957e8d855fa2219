package lang.internal.util;

import android.util.Log;

import java.util.Objects;

/** Small checks of the app's service locators: equality of two values, and the report of a service not found. */
public final class Diagnostics {
    private static final String TAG = "Diagnostics";

    private Diagnostics() {
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void report(String name, String message) {
        Log.w(TAG, name + " " + message);
    }
}
