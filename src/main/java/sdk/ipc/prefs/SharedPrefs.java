/*
 * Thin static wrappers over a named SharedPreferences file, opened in private mode (0) through the
 * application context; PreferenceService uses them for each read and write. Single-value writes,
 * remove and clear use apply, which updates memory at once and writes to disk in the background.
 * putAll and putBundle use commit, which writes synchronously on the calling thread. Each call
 * looks the file up by name again.
 */
package sdk.ipc.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class SharedPrefs {
    public static final SharedPreferences getPrefs(Context context, String str) {
        // Falls back to the given context when there is no application context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return context.getSharedPreferences(str, 0);
    }

    public static void putString(Context context, String str, String str2, String str3) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        edit.putString(str2, str3);
        edit.apply();
    }

    public static String getString(Context context, String str, String str2, String str3) {
        return getPrefs(context, str).getString(str2, str3);
    }

    public static int getInt(Context context, String str, String str2, int i) {
        return getPrefs(context, str).getInt(str2, i);
    }

    public static void putLong(Context context, String str, String str2, long j) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        edit.putLong(str2, j);
        edit.apply();
    }

    public static void putInt(Context context, String str, String str2, int i) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        edit.putInt(str2, i);
        edit.apply();
    }

    public static boolean getBoolean2(Context context, String str, String str2, boolean z) {
        return getPrefs(context, str).getBoolean(str2, z);
    }

    public static void putBoolean(Context context, String str, String str2, boolean z) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        edit.putBoolean(str2, z);
        edit.apply();
    }

    public static void remove(Context context, String str, String str2) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        edit.remove(str2);
        edit.apply();
    }

    public static boolean contains(Context context, String str, String str2) {
        return getPrefs(context, str).contains(str2);
    }

    public static void clear(Context context, String str) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        edit.clear();
        edit.apply();
    }

    public static float getFloat2(Context context, String str, String str2, float f) {
        return getPrefs(context, str).getFloat(str2, f);
    }

    public static void putFloat(Context context, String str, String str2, float f) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        edit.putFloat(str2, f);
        edit.apply();
    }

    public static long getLong(Context context, String str, String str2, long j) {
        return getPrefs(context, str).getLong(str2, j);
    }

    public static void putStringSet(Context context, String str, String str2, Set<String> set) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        // The set is handed to the editor as given; PreferenceService always passes a newly built
        // HashSet.
        edit.putStringSet(str2, set);
        edit.apply();
    }

    public static Set<String> getStringSet2(Context context, String str, String str2) {
        // The default is null, so an absent key returns null rather than an empty set.
        return getPrefs(context, str).getStringSet(str2, null);
    }

    public static void putAll(Context context, String str, Map map) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        // Each value is cast to String. A non-String value throws ClassCastException before
        // commit, so none of the map is written. A null value is the same as removing that key.
        for (Object key : map.keySet()) {
            edit.putString((String) key, (String) map.get(key));
        }
        // commit returns a success flag, and this method ignores it.
        edit.commit();
    }

    public static Map<String, ?> getAll2(Context context, String str) {
        return getPrefs(context, str).getAll();
    }

    public static void putBundle(Context context, String str, Bundle bundle) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        // Values other than these five types, such as string lists, are skipped, as is a null
        // value. For example, a list from getAllAsWindow sent back through putBundle is not
        // stored.
        for (String str2 : bundle.keySet()) {
            Object obj = bundle.get(str2);
            if (obj instanceof Integer) {
                edit.putInt(str2, ((Integer) obj).intValue());
            } else if (obj instanceof String) {
                edit.putString(str2, (String) obj);
            } else if (obj instanceof Long) {
                edit.putLong(str2, ((Long) obj).longValue());
            } else if (obj instanceof Float) {
                edit.putFloat(str2, ((Float) obj).floatValue());
            } else if (obj instanceof Boolean) {
                edit.putBoolean(str2, ((Boolean) obj).booleanValue());
            }
        }
        // All the bundle's accepted values are committed together, synchronously.
        edit.commit();
    }
}
