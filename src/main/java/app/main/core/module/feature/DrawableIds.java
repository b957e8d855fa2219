/*
 * Holds three drawable ids as compile-time constants; the private constructor keeps the holder
 * from being instantiated.
 */
package app.main.core.module.feature;

import com.jalvirio.scanaccts.R;

/** Drawables of the one-tap auth page (AuthManager). */
public final class DrawableIds {
    public static final int loadingIcon = R.drawable.auth_loading;
    public static final int toastBackground = R.drawable.auth_toast_bg;
    public static final int closeIcon = R.drawable.auth_close;

    private DrawableIds() {
    }
}
