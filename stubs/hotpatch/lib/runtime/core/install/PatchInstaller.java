// Stand-in for the Tinker library's installer (hotpatch.lib.runtime.core.install.PatchInstaller): records the
// install; no patch exists, so nothing is loaded and the app runs unpatched.
package hotpatch.lib.runtime.core.install;

import com.tencent.tinker.entry.ApplicationLike;

public final class PatchInstaller {
    private static volatile ApplicationLike installed;

    private PatchInstaller() {
    }

    public static void install(ApplicationLike appLike, Object loadReporter, Object patchReporter, Object listener,
                               Class<?> resultServiceClass, Object upgrader) {
        installed = appLike;
    }

    public static ApplicationLike getInstalled() {
        return installed;
    }
}
