/*
 * Configures an activity's status bar through a builder. create wraps the activity, and the
 * setters only record choices; nothing touches the window until apply runs. reset returns all
 * three choices to their defaults so the builder can be reused.
 */
package lib.bars.style;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

/** Sets an activity's status bar: colour (a colour resource), light icons or dark, drawn under or not. */
public final class BarStyler {
    private final Activity activity;
    private boolean lightStatusBar;
    private int statusBarColorRes;
    private boolean fullScreen;

    private BarStyler(Activity activity) {
        this.activity = activity;
    }

    public static BarStyler create(Activity activity) {
        return new BarStyler(activity);
    }

    public BarStyler reset() {
        lightStatusBar = false;
        statusBarColorRes = 0;
        fullScreen = false;
        return this;
    }

    public BarStyler setLightStatusBar(boolean light) {
        this.lightStatusBar = light;
        return this;
    }

    public BarStyler setStatusBarColor(int colorRes) {
        this.statusBarColorRes = colorRes;
        return this;
    }

    public BarStyler setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        // The decor fits the system windows only when not full screen, so full-screen content
        // draws under the bars.
        WindowCompat.setDecorFitsSystemWindows(window, !fullScreen);
        // Full screen picks transparent whatever the colour resource is; otherwise a resource of 0
        // means black, so reset followed by apply gives a black bar.
        window.setStatusBarColor(fullScreen ? Color.TRANSPARENT
                : statusBarColorRes == 0 ? Color.BLACK : ContextCompat.getColor(activity, statusBarColorRes));
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
    }
}
