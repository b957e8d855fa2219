package bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import app.sdk.core.config.ConfigRegistry;
import sdk.base.core.AppSdk;
import sdk.base.core.util.IoUtils;
import sdk.config.core.bootstrap.CloudBootstrap;

/**
 * The cloud-config store. Values fetched from the config server are kept in shared preferences (so the next launch
 * and the other processes see them) and mirrored in memory; every key that was never fetched answers the caller's
 * default. A sectioned lookup falls back to the properties file of that name in the assets.
 */
public final class ConfigReader {
    public static final String PREFS_NAME = "cloud_config_values";
    private static final String SECTION_SEPARATOR = "/";

    private static final Map<String, String> values = new ConcurrentHashMap<>();
    private static volatile boolean loaded;

    private ConfigReader() {
    }

    /** The application context, or null before the SDK was attached. */
    static Context context() {
        return ConfigRegistry.getLegacyContext() == null ? null : AppSdk.getContext();
    }

    /** (Re)reads the stored values. */
    public static void load() {
        Context context = context();
        if (context == null) {
            return;
        }
        Map<String, ?> all = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll();
        Map<String, String> fresh = new HashMap<>();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                fresh.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        values.keySet().retainAll(fresh.keySet());
        values.putAll(fresh);
        loaded = true;
    }

    private static String lookup(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (!loaded) {
            load();
        }
        return values.get(key);
    }

    public static String getString(String key, String fallback) {
        String v = lookup(key);
        return v != null ? v : fallback;
    }

    public static int getInt(String key, int fallback) {
        String v = lookup(key);
        if (v == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static long getLong(String key, long fallback) {
        String v = lookup(key);
        if (v == null) {
            return fallback;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A value of a section: the fetched one, else the section's properties file in the assets, else the fallback. */
    public static String getStringWithDefault(String section, String key, String fallback) {
        if (TextUtils.isEmpty(section)) {
            return getString(key, fallback);
        }
        if (TextUtils.isEmpty(key)) {
            return fallback;
        }
        String v = lookup(section + SECTION_SEPARATOR + key);
        if (v != null) {
            return v;
        }
        Context context = context();
        if (context == null) {
            return fallback;
        }
        InputStream is = null;
        try {
            is = context.getAssets().open(section);
            Properties props = new Properties();
            props.load(is);
            return props.getProperty(key, fallback);
        } catch (IOException e) {
            return fallback;
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * Stores fetched values (a sectioned key is "section/key") and tells the listeners registered for the keys
     * that changed.
     */
    public static void put(Map<String, String> fetched) {
        if (fetched == null || fetched.isEmpty()) {
            return;
        }
        if (!loaded) {
            load();
        }
        Map<String, String> changed = new HashMap<>();
        for (Map.Entry<String, String> e : fetched.entrySet()) {
            if (TextUtils.isEmpty(e.getKey()) || e.getValue() == null) {
                continue;
            }
            if (!e.getValue().equals(values.get(e.getKey()))) {
                changed.put(e.getKey(), e.getValue());
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        values.putAll(changed);
        Context context = context();
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, String> e : changed.entrySet()) {
                editor.putString(e.getKey(), e.getValue());
            }
            editor.apply();
        }
        for (String key : changed.keySet()) {
            CloudBootstrap.INSTANCE.notifyStateListeners(key);
            CloudBootstrap.INSTANCE.notifyMap(key, changed);
        }
    }
}
