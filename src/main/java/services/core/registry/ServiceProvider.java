package services.core.registry;

import android.content.Context;

import ralveto.secrcoau.SettingsStore;

/**
 * The platform's service provider: holds the settings store the host installed (see
 * {@code platform.base.init.SettingsBootstrap}). Null until the platform is attached.
 */
public final class ServiceProvider {
    private static volatile ServiceProvider instance;

    private final Context context;
    private volatile SettingsStore settings;

    private ServiceProvider(Context context) {
        this.context = context;
    }

    /** The attached provider, or null before {@code PlatformInit.attach}. */
    public static ServiceProvider instance() {
        return instance;
    }

    public static synchronized ServiceProvider attach(Context context) {
        if (instance == null) {
            instance = new ServiceProvider(context.getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public SettingsStore getSettings() {
        return settings;
    }

    public void setSettings(SettingsStore settings) {
        this.settings = settings;
    }
}
