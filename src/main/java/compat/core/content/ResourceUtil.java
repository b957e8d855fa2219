package compat.core.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resource lookups that follow the context's theme. */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The app's grant state of a permission (an empty or unknown name is denied). */
    public static int checkPermission(Context context, String permission) {
        if (context == null || permission == null || permission.isEmpty()) {
            return android.content.pm.PackageManager.PERMISSION_DENIED;
        }
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
