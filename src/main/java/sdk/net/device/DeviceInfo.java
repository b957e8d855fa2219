package sdk.net.device;

import android.content.Context;
import android.os.Build;

import guard.core.base.util.AppPackageInfo;

/** The device and app description every request of the layer carries. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String buildDeviceInfo(Context context) {
        return context.getPackageName() + "/" + AppPackageInfo.getVersionCode(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }
}
