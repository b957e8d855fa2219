package components;

import android.content.Context;

import app.core.base.common.ui.widget.PrefsHelper;

/** The smart distance screen's stored values; hands on to {@link PrefsHelper}, where the height dialog saves. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return PrefsHelper.get(context, key, defaultValue);
    }

    public static void putValue(Context context, String key, Object value) {
        PrefsHelper.put(context, key, value);
    }
}
