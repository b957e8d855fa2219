package guard.core.base.util;

import sdk.core.common.appinfo.DeviceInfo;

/** The state of the device the app runs on, as the guard judges it. */
public final class DeviceStateStore {
    private DeviceStateStore() {
    }

    /** True on a rooted device or an emulator. */
    public static boolean isUnsafeEnvironment() {
        DeviceInfo info = DeviceInfo.getInstance();
        return info.isRooted() || info.isEmulator();
    }
}
