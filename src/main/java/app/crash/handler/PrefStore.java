package app.crash.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import feature.host.main.app.setup.StringDecoder;

public final class PrefStore {

    @SuppressLint("ApplySharedPref")
    public static void saveBoolean(Context context, boolean value) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit()
                .putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value)
                .commit();
    }

    public static void saveLong(Context context, long timestamp) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        editor.commit();
    }

    public static void saveInt(Context context, String key, int value) {
        getSharedPreferences(context)
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static String getStringForKey(Context context, String key) {
        return getSharedPreferences(context).getString(key, null);
    }

    public static void saveLongForKey(Context context, String key, long value) {
        getSharedPreferences(context)
                .edit()
                .putLong(key, value)
                .apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void commitLongSync(Context context, long timestamp) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        editor.commit();
    }

    public static boolean isEnabled(Context context) {
        return true;
    }

    public static int getIntValue(Context context) {
        return getSharedPreferences(context).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public static long getLongValue(Context context) {
        return getLongForKey(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public static long getLongForKey(Context context, String key, long defaultValue) {
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static int getIntForKey(Context context, String key, int defaultValue) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void incrementCounter(Context context) {
        int currentCount = getSharedPreferences(context)
                .getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) + 1;
        getSharedPreferences(context)
                .edit()
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCount)
                .apply();
    }

    /**
     * Stores the given pair; when a pair was already stored and its code differs,
     * the old pair is kept under separate keys. Returns whether anything was written.
     */
    public static boolean updateIfChanged(Context context, String value, int code) {
        SharedPreferences prefs = getSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        boolean changed;
        String savedValue = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

        if (TextUtils.isEmpty(savedValue)) {
            editor.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            editor.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            changed = true;
        } else {
            int savedCode = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (code == savedCode) {
                changed = false;
            } else {
                editor.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                editor.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                editor.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), savedValue);
                editor.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), savedCode);
                changed = true;
            }
        }

        editor.apply();
        return changed;
    }

    private static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void clearKey(Context context) {
        getSharedPreferences(context).edit().remove(StringDecoder.decode(new byte[]{}, new byte[]{})).apply();
    }
}
