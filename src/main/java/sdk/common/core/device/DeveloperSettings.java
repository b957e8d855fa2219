package sdk.common.core.device;

import android.content.Context;
import android.provider.Settings;

/** The device's developer settings. */
public final class DeveloperSettings {
    private DeveloperSettings() {
    }

    /** True when USB debugging is on. */
    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }
}
