// Stand-in for the Tinker library's native-library loader (PatchLibraryLoader): no patch holds a library, so
// nothing is loaded from a patch and the caller loads the system one.
package hotpatch.lib.runtime.core.install;

import com.tencent.tinker.entry.ApplicationLike;

public final class PatchLibraryLoader {
    private PatchLibraryLoader() {
    }

    public static boolean loadFromPatch(ApplicationLike appLike, String relativePath, String libName) {
        return false;
    }
}
