/*
 * Reads a string from the app's default preferences file, named after the package name plus
 * "_preferences", through the context that AppSdk holds.
 */
package shared;

import android.content.Context;

import sdk.base.core.AppSdk;

/** Reads the app's default preferences. */
public final class PrefsReader {
    public static final PrefsReader DEFAULT = new PrefsReader();

    private PrefsReader() {
    }

    public static String getString(String key, String defaultValue) {
        Context context = AppSdk.getContext();
        // Before AppSdk has a context, the caller's default comes back with no lookup.
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }
}
