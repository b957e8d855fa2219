/*
 * Application component that registers two service implementations with a service registry and
 * otherwise leaves its lifecycle hooks empty. The registrant maps PrivacyGate's instance to
 * ChatLauncher and ScanSdkBridge's instance to SessionService, skipping either one when its
 * INSTANCE is null. Attribution completion defers to the parent implementation, while the
 * remaining callbacks do nothing.
 */
package trade.intelligence.scanning.matrix.main

import android.app.Application
import client.component.host.ComponentApp
import feature.support.core.api.service.ChatLauncher
import app.client.main.core.common.SessionService
import app.core.base.main.feature.bridge.PrivacyGate
import app.core.base.main.feature.bridge.ScanSdkBridge
import feature.host.main.app.setup.StringDecoder
import service.locator.core.registry.ServiceRegistry
import trade.component.runtime.UserAttribution

class App : ComponentApp {

    /**
     * Returns a function rather than registering directly, so registration happens only when the
     * returned lambda is invoked with a registry.
     */
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = { registry ->
        PrivacyGate.INSTANCE.takeIf { it != null }?.let { registry.register(ChatLauncher::class.java, it) }
        ScanSdkBridge.INSTANCE.takeIf { it != null }?.let { registry.register(SessionService::class.java, it) }
    }

    override fun onBaseContextAttached(application: Application, isAppMainProcess: Boolean, isDebugMode: Boolean) {
    }

    override fun onCreate(application: Application, isAppMainProcess: Boolean, isDebugMode: Boolean) {
    }

    override fun onAttributionComplete(application: Application, attribution: UserAttribution, isAppMainProcess: Boolean) {
        super.onAttributionComplete(application, attribution, isAppMainProcess)
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, isAppMainProcess: Boolean) {
    }

    override fun onPrivacyAgreementAgreed(application: Application, isAppMainProcess: Boolean) {
    }

    companion object {
        init {
            // The decoded value is not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
