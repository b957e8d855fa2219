/*
 * Holds the SDK's per-install identifiers and device checks, using AppSdk's context only once
 * ConfigRegistry has a legacy context. initialize persists a dashless random UUID as the device
 * key and a first-run timestamp, filling only values missing from preferences, then caches both
 * statically. The getters call it lazily. The root check runs once and is cached.
 */
package sdk.core.common.appinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.sdk.core.config.ConfigRegistry;
import guard.core.base.util.DeviceInfo;
import sdk.base.core.AppSdk;

/**
 * The ids and device facts of {@link sdk.core.common.appinfo.DeviceInfo}: the device key (made once, then kept),
 * the hardware id, the first-run time, the launch time of this process, root and emulator checks.
 */
public final class IdStore {
    static final String PREFS_NAME = "sdk_id_store";
    static final String KEY_DEVICE = "device_key";
    static final String KEY_INSTALL = "install_time";

    /**
     * Set when the class initializes, so it marks the first use of this class in the process
     * rather than the exact process start.
     */
    private static final long LAUNCH_TIME = System.currentTimeMillis();
    private static volatile String deviceKey;
    private static volatile long installTime;
    private static volatile Boolean rooted;

    private IdStore() {
    }

    private static Context context() {
        return ConfigRegistry.getLegacyContext() == null ? null : AppSdk.getContext();
    }

    /** Makes the device key and records the first-run time, once per install. */
    public static synchronized void initialize() {
        Context context = context();
        // The key field doubles as the done flag; with no context nothing is cached, and a later
        // call retries.
        if (context == null || deviceKey != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = prefs.getString(KEY_DEVICE, null);
        long time = prefs.getLong(KEY_INSTALL, 0L);
        SharedPreferences.Editor editor = prefs.edit();
        // Each value is created only when absent, so an existing key or time survives while the
        // other is filled in.
        if (TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString().replace("-", "");
            editor.putString(KEY_DEVICE, key);
        }
        if (time == 0L) {
            time = System.currentTimeMillis();
            editor.putLong(KEY_INSTALL, time);
        }
        editor.apply();
        // installTime is written before the volatile deviceKey, so a reader that sees a non-null
        // key also sees the time.
        installTime = time;
        deviceKey = key;
    }

    public static String getDeviceKey() {
        if (deviceKey == null) {
            initialize();
        }
        // Without a context the key stays null, and an empty string is returned instead.
        return deviceKey == null ? "" : deviceKey;
    }

    /** When the app first ran on this device (0 before the SDK was attached). */
    public static long getInstallTime() {
        if (deviceKey == null) {
            initialize();
        }
        return installTime;
    }

    /** When this process started. */
    public static long getUpdateTime() {
        return LAUNCH_TIME;
    }

    public static String getHardwareId() {
        return DeviceInfo.getAndroidId(context());
    }

    public static String getBuildTag() {
        return Build.TAGS == null ? "" : Build.TAGS;
    }

    /** The packages of this app family installed here: the app itself. */
    public static List<String> getInstalledList() {
        Context context = context();
        return context == null ? Collections.<String>emptyList() : Collections.singletonList(context.getPackageName());
    }

    public static boolean isRooted() {
        Boolean r = rooted;
        if (r == null) {
            // Rooted if the build carries test-keys or an su binary exists in any listed
            // directory; the loop stops at the first hit.
            boolean found = Build.TAGS != null && Build.TAGS.contains("test-keys");
            for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/bin/"}) {
                if (found) {
                    break;
                }
                found = new File(dir + "su").exists();
            }
            // Cached without locking, so concurrent first calls may each run the scan before one
            // result is stored.
            rooted = r = found;
        }
        return r;
    }

    public static boolean isEmulator() {
        // Null build fields become empty strings so the substring checks cannot throw; any single
        // match marks an emulator.
        String fp = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String hw = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return fp.startsWith("generic") || fp.contains("emulator") || model.contains("Emulator")
                || model.contains("Android SDK built for") || hw.contains("goldfish") || hw.contains("ranchu");
    }
}
