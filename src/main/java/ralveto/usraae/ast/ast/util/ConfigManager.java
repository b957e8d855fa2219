/*
 * Hands out one lazily built instance through double-checked locking; the volatile field makes the
 * finished object visible to other threads.
 */
package ralveto.usraae.ast.ast.util;

import android.content.Context;

import sdk.base.core.AppSdk;

/** Account SDK settings; the identifier is the device id. */
public final class ConfigManager {
    private static volatile ConfigManager instance;

    private ConfigManager() {
    }

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public String getIdentifier() {
        // Gives null when AppSdk.getDeviceId throws a RuntimeException, so callers must handle a
        // missing identifier.
        try {
            return AppSdk.getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
