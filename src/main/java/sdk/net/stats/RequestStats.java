package sdk.net.stats;

import android.content.Context;

/** The last transfer speed (bytes per millisecond) measured for each request address. */
public final class RequestStats {
    private static final String PREFS_NAME = "request_stats";

    private RequestStats() {
    }

    public static void storeInt(Context context, String key, int value) {
        if (context == null || key == null) {
            return;
        }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
