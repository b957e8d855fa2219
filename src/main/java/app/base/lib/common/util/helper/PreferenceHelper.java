/*
 * Stores and reads boolean, int and long values under string keys in one private preferences file.
 * Each method fetches that file through prefs, so callers hold no handle.
 */
package app.base.lib.common.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads and writes the app's default shared preferences; a key stored with another type reads as the default. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        // The package name plus "_preferences" is the name the framework gives the default shared
        // preferences, so this reads and writes that same file.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void writeBooleanDefault(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean readBooleanDefault(Context context, String key, boolean defaultValue) {
        try {
            return prefs(context).getBoolean(key, defaultValue);
        } catch (ClassCastException storedAsOtherType) {
            return defaultValue;
        }
    }

    public static void writeIntDefault(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int readIntDefault(Context context, String key, int defaultValue) {
        try {
            return prefs(context).getInt(key, defaultValue);
        } catch (ClassCastException storedAsOtherType) {
            return defaultValue;
        }
    }

    public static void writeLongDefault(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long readLongDefault(Context context, String key, long defaultValue) {
        try {
            return prefs(context).getLong(key, defaultValue);
        } catch (ClassCastException storedAsOtherType) {
            return defaultValue;
        }
    }
}
