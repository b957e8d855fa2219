package common.core.module.application

import android.app.Application
import app.core.sdk.crash.install.AttributionInitializer
import app.launch.tasks.crash.setup.SetupInitializer
import client.component.host.ComponentApp
import ixvilor.Tseeens.ast.crash.AppCollectorProvider
import ixvilor.Tseeens.ast.crash.CollectorProvider
import service.locator.core.registry.ServiceRegistry

/**
 * Application-level delegate of the application module: registers the crash reports' collectors, and after the
 * privacy agreement starts the modules (cross-process preferences) and the install attribution, which also sends
 * the crash reports stored earlier.
 */
class ApplicationDelegate : ComponentApp {
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = { registry ->
        registry.register(CollectorProvider::class.java, AppCollectorProvider())
    }

    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        SetupInitializer.INSTANCE.initialize(application)
        AttributionInitializer.INSTANCE.initialize(application)
    }
}
