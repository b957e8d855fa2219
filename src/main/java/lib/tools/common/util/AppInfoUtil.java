/*
 * Reads this app's name and icon through AppUtils from the utilcode library, adding no logic of
 * its own.
 */
package lib.tools.common.util;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.AppUtils;

/** This app's name and icon. */
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }

    public static Drawable getAppIcon() {
        return AppUtils.getAppIcon();
    }
}
