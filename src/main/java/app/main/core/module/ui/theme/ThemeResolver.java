/*
 * Returns a dialog width in dp: the screen width in dp minus 60, floored at 0. The ThemeSource
 * argument is not read.
 */
package app.main.core.module.ui.theme;

import android.content.Context;

import skin.core.style.source.ThemeSource;

/** Dialog width (dp) of the one-tap auth page for a skin. */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    public static int resolveTheme(Context context, ThemeSource source) {
        if (context == null) {
            return 300;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 1080 px at density 3 is 360 dp, so 300 is returned. A null context also yields
        // 300.
        int screenDp = (int) (context.getResources().getDisplayMetrics().widthPixels / density);
        return Math.max(0, screenDp - 60);
    }
}
