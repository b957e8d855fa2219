/*
 * Reads facts about the running app from PackageManager: its package record, display label,
 * install and update times, a short signature prefix, and the device model. Failed lookups return
 * null, zero or false instead of throwing, so callers must check the results. getInstallTime
 * builds on getPackageInfo, while the other lookups query PackageManager directly.
 */
package ralveto.cache.store;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

/**
 * Helper class for reading this app's package information
 */
public class PackageInfoHelper {
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        try {
            // Any exception is swallowed, not only a missing package, and info stays null.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {

        }
        return info;
    }

    public static String getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static long getInstallTime(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info != null) {
            return info.firstInstallTime;
        }
        // Zero means the package record could not be read.
        return 0;
    }

    public static boolean isFirstInstall(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Equal first-install and last-update times mean the app has not been updated since it
            // was installed; for example, both at 1000 gives true.
            if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    // Returns the first 16 bytes of the app's first signature
    public static byte[] getSignatureBytes(Context context) {
        try {
            byte[] signatureBytes = new byte[16];
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null) {
                byte[] sigBytes = signatures[0].toByteArray();
                // Copies exactly the first 16 bytes of the first signature and ignores any later
                // signatures.
                System.arraycopy(sigBytes, 0, signatureBytes, 0, 16);
                return signatureBytes;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    public static String getDeviceModel()
    {
        return Build.MODEL;
    }
}
