package guard.core.base.util;

import android.content.Context;
import android.provider.Settings;

/** Device facts the SDKs need. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The Android id, "" when it can't be read. */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Whether the tag SDK runs on this device: every Android version this app installs on is supported. */
    public static boolean isSupported() {
        return true;
    }
}
