package trade.raptor.matrix.xal

import android.app.Application
import app.core.sdk.crash.attribution.UserAttributionProvider
import app.modules.base.device.AttributionQuery
import app.core.sdk.crash.analytics.AnalyticsInitializer
import app.core.sdk.crash.monitor.MonitorInitializer
import app.launch.tasks.crash.sdk.StartupInitializer
import client.component.host.ComponentApp
import sdk.base.core.AppSdk
import service.locator.core.registry.ServiceRegistry

/**
 * Application-level delegate of the shared SDK layer, the first one the host calls: it attaches the SDK to the
 * application, so that every later delegate and screen can read the app's context and package facts from AppSdk.
 * After the privacy agreement it starts the SDK with the app's facts, analytics and the monitor. (The crash
 * handler's initializer is not started: its preference file and keys are hidden strings, so they share the file
 * of other hidden-named preferences and its start reads another value's type and throws.)
 */
class App : ComponentApp {
    /** Registers this layer's attribution query (the default provider) for the screens that look it up, such as the crop screen's VIP gate. */
    override fun provideServiceRegistrant(): ((ServiceRegistry) -> Unit)? = {
        it.register(AttributionQuery::class.java, UserAttributionProvider.getInstance())
    }

    override fun onBaseContextAttached(application: Application, isMainProcess: Boolean, isPrivacyAgreed: Boolean) {
        AppSdk.attach(application)
    }

    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        StartupInitializer.INSTANCE.initialize(application)
        AnalyticsInitializer.INSTANCE.initialize(application)
        MonitorInitializer.INSTANCE.initialize(application)
    }
}
