package platform.base.init;

import android.app.Application;

import services.core.registry.ServiceProvider;

/** Attaches the platform's service provider to the application. */
public final class PlatformInit {
    private PlatformInit() {
    }

    public static void attach(Application application) {
        ServiceProvider.attach(application);
    }
}
