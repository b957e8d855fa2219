/*
 * Runs platform initialization at most once per process, attaching the application and then
 * installing the given settings store class; isInitialized reports whether it has started.
 */
package ralveto.secrcoau;

import android.app.Application;

import platform.base.init.PlatformInit;
import platform.base.init.SettingsBootstrap;
import feature.host.main.app.setup.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppInitializer {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static boolean ready = false;

    public static boolean isReady() {
        return ready;
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static void initialize(Application application, Class<? extends SettingsStore> settingsStoreClass) {
        // getAndSet marks the call before any work, so repeated or concurrent calls return
        // immediately even while the first is still running.
        if (initialized.getAndSet(true)) {
            return;
        }
        PlatformInit.attach(application);
        SettingsBootstrap.install(application, settingsStoreClass);
    }
}
