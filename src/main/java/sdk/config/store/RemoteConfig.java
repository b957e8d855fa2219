package sdk.config.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;

/**
 * Named stores of values the servers sent (the user tag and its status among them), kept in shared preferences.
 * A store with no name (hidden names are empty in this build) is the default store.
 */
public final class RemoteConfig {
    public static final String DEFAULT_STORE = "remote_config";

    private RemoteConfig() {
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(TextUtils.isEmpty(name) ? DEFAULT_STORE : name, Context.MODE_PRIVATE);
    }

    public static String getStringRemote(Context context, String name, String key, String defaultValue) {
        if (context == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        Object v = prefs(context, name).getAll().get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    public static Map<String, ?> getAllRemote(Context context, String name) {
        if (context == null) {
            return Collections.emptyMap();
        }
        return prefs(context, name).getAll();
    }

    public static int getIntRemote(Context context, String name, String key, int defaultValue) {
        String value = getStringRemote(context, name, key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Adds the bundle's values to the store, as text. */
    public static void putBundle(Context context, String name, Bundle values) {
        if (context == null || values == null || values.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (!TextUtils.isEmpty(key) && value != null) {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();
    }

    /** Empties the store. */
    public static void remove(Context context, String name) {
        if (context != null) {
            prefs(context, name).edit().clear().apply();
        }
    }
}
