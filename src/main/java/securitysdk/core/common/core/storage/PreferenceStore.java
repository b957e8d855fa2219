/*
 * Reads and writes String entries of private SharedPreferences files, with the caller naming the
 * file on each call. getString returns defaultValue when the key is absent. putAll writes a whole
 * map through one editor and commits it with apply, so reads see the values at once while the disk
 * write happens asynchronously.
 */
package securitysdk.core.common.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Named preference files of the security helpers. */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putAll(Context context, String file, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        // A null value in the map goes to putString, which the SharedPreferences editor treats as
        // removing that key.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
