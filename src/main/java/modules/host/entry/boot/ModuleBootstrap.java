package modules.host.entry.boot;

import android.app.Application;

import sdk.ipc.prefs.RemotePrefs;

/**
 * The start-up entry of the shared modules: makes the cross-process preferences reachable through their binder
 * (the preference service registers as the provider of its binder).
 */
public final class ModuleBootstrap {
    private ModuleBootstrap() {
    }

    public static void init(Application application) {
        RemotePrefs.resetCache(application);
    }
}
