/*
 * Wraps one private SharedPreferences file, "device_ids", with typed get and set calls. Every
 * method opens the file through prefs, so the context must be non-null. Writes use apply: reads in
 * the same process see the new value at once, while the disk write happens later.
 */
package guard.core.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The device-id helpers' values, in one SharedPreferences file. */
public final class PrefsHelper {
    private static final String PREFS = "device_ids";

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean3(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
