/*
 * Reads the app's own PackageInfo through one private helper and exposes the version code, the
 * install and update times, and a SHA-1 of the first signing certificate. Any failure to read the
 * package, including a null context, gives 0, 0L or the empty string instead of an exception.
 */
package guard.core.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** Facts about the app's own package, from the package manager (0 / "" when they can't be read). */
public final class AppPackageInfo {
    private AppPackageInfo() {
    }

    /**
     * Returns null for a null context, an unknown package name or a runtime error from the package
     * manager, which is why every public getter checks for null first.
     */
    private static PackageInfo info(Context context, int flags) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo pi = info(context, 0);
        return pi == null ? 0 : pi.versionCode;
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo pi = info(context, 0);
        return pi == null ? 0L : pi.firstInstallTime;
    }

    public static long getLastUpdateTime(Context context) {
        PackageInfo pi = info(context, 0);
        return pi == null ? 0L : pi.lastUpdateTime;
    }

    /** SHA-1 (hex, lower case) of the app's first signing certificate. */
    @SuppressWarnings("deprecation")
    public static String getSignatureHash(Context context) {
        // Without the GET_SIGNATURES flag, the package manager leaves pi.signatures unset.
        PackageInfo pi = info(context, PackageManager.GET_SIGNATURES);
        if (pi == null || pi.signatures == null || pi.signatures.length == 0) {
            return "";
        }
        Signature signature = pi.signatures[0];
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as
                // "ff". Each byte gives two lower-case hex digits, so the 20-byte SHA-1 becomes 40
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
