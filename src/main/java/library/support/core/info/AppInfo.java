package library.support.core.info;

import sdk.base.core.AppSdk;

/** Facts about this app. */
public final class AppInfo {
    private AppInfo() {
    }

    /** The app's label, as the launcher shows it. */
    public static String getPackageLabel() {
        return AppSdk.getContext().getApplicationInfo().loadLabel(AppSdk.getContext().getPackageManager()).toString();
    }
}
