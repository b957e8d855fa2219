package platform.base.init;

import android.app.Application;

import ralveto.secrcoau.SettingsStore;
import services.core.registry.ServiceProvider;

/** Creates the host's settings store and installs it in the service provider, where {@code Config} reads it. */
public final class SettingsBootstrap {
    private SettingsBootstrap() {
    }

    public static void install(Application application, Class<? extends SettingsStore> settingsStoreClass) {
        ServiceProvider provider = ServiceProvider.attach(application);
        try {
            provider.setSettings(settingsStoreClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + settingsStoreClass.getName(), e);
        }
    }
}
