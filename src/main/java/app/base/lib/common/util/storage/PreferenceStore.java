/*
 * Singleton that reads and writes boolean flags in the private "common_flags" preferences file,
 * reached through the context from AppSdk.
 */
package app.base.lib.common.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.base.core.AppSdk;

/** The app's common flags, in one SharedPreferences file. */
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    private SharedPreferences prefs() {
        // The file is fetched on every call, not kept, so AppSdk.getContext() must return a
        // context before the first read or write.
        return AppSdk.getContext().getSharedPreferences("common_flags", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
