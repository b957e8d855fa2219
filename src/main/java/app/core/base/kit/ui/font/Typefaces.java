package app.core.base.kit.ui.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Typefaces from the app's assets, each loaded once. */
public final class Typefaces {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private Typefaces() {
    }

    /** The typeface at {@code path} in the assets, or null when it cannot be loaded. */
    public static synchronized Typeface loadTypeface(Context context, String path) {
        Typeface typeface = CACHE.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
                CACHE.put(path, typeface);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return typeface;
    }
}
