/*
 * Keeps one int status in a private preferences file and reads it back. The value is -1 when
 * nothing was stored or when the SDK has no legacy context or app context yet.
 */
package sdk.base.common.device;

import android.content.Context;

import app.sdk.core.config.ConfigRegistry;
import sdk.base.core.AppSdk;

/** The stored device status the tag server gave (1 normal, 0 accepted), -1 while none was given. */
public final class DeviceIdStore {
    static final String PREFS_NAME = "device_id_store";
    static final String KEY_STATUS = "status";

    private DeviceIdStore() {
    }

    public static int getStatus() {
        if (ConfigRegistry.getLegacyContext() == null) {
            return -1;
        }
        Context context = AppSdk.getContext();
        return context == null ? -1 : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_STATUS, -1);
    }

    public static void setStatus(int status) {
        // Without either context the write is dropped rather than queued; apply() saves
        // asynchronously.
        if (ConfigRegistry.getLegacyContext() == null) {
            return;
        }
        Context context = AppSdk.getContext();
        if (context != null) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_STATUS, status).apply();
        }
    }
}
