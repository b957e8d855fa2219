/*
 * Reads and writes long values in one private preferences file through the SDK's app context.
 */
package sdk.core.app.storage;

import android.content.Context;

import sdk.base.core.AppSdk;

/** The SDK's numeric settings, kept in the app's preferences. */
public final class SettingsStore {
    private static final String PREFS = "sdk_settings";

    private SettingsStore() {
    }

    public static long getLong(String key, long defaultValue) {
        Context context = AppSdk.getContext();
        return context == null ? defaultValue
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        // Requires AppSdk's context to be set: getLong falls back to the default when it is null,
        // but this call has no such fallback.
        AppSdk.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
