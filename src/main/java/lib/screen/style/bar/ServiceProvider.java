package lib.screen.style.bar;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.view.WindowCompat;

import lib.window.core.util.SystemBars;

/** Window setup of the camera and result pages. */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    /** A transparent status bar with dark icons. */
    public static void setupWindow(Activity activity) {
        SystemBars.setupStatusBar(activity);
    }

    /** A white navigation bar with dark icons. */
    public static void setupResultPage(Activity activity) {
        SystemBars.setupNavigationBar(activity);
    }

    /** Light icons over the dark camera preview. */
    public static void setupCameraPage(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.BLACK);
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(false);
    }
}
