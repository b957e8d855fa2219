package support.core.app;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Runtime permission requests; hands on to {@link ActivityCompat}. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
