package app.sdk.core.loader;

import android.content.Context;

/** Loads a native library; false when it cannot be loaded (no such library for this device). */
public final class LibraryLoader {
    private LibraryLoader() {
    }

    public static boolean loadLibraryWithFallback(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
