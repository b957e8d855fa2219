package app.core.base.common.support.util;

import android.content.Context;

public final class ToastHelper {
    public static final ToastHelper INSTANCE = new ToastHelper();

    // Bit 4 of mask replaces duration by its default of 0
    public static void showWithDefaults(Context context, String message, int duration, int mask, Object marker) {
        if ((mask & 4) != 0) {
            duration = 0;
        }
        show(context, message, duration);
    }

    public static final void show(Context context, String str, int i) {
        ToastCompat.showToast(context, str, i);
    }

    // default-argument forms called from Kotlin (duration 0 = short)
    public static void showWithDefaults(Context context, String message) {
        show(context, message, 0);
    }

    public static void show(Context context, String str) {
        show(context, str, 0);
    }
}
