/*
 * Static slot for the patch loader, which TinkerEntry.install fills with the PatchManager
 * singleton as its last step; getLoader returns null until then.
 */
package app.hotfix.core;

import patch.TinkerPatchLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class TinkerLoaderHolder {
    public static TinkerPatchLoader loader;

    static {
        // flags allocated but never stored
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static void setLoader(TinkerPatchLoader tinkerPatchLoader) {
        loader = tinkerPatchLoader;
    }

    public static TinkerPatchLoader getLoader() {
        return loader;
    }
}
