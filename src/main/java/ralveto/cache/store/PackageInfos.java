package ralveto.cache.store;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's package facts. */
final class PackageInfos {
    private PackageInfos() {
    }

    /** When the app was first installed (0 when the package manager does not know it). */
    static long getInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
