/*
 * Registers this app's services with the service registry and leaves every application lifecycle
 * hook empty except attribution, which goes straight to the parent. The registrant lambda runs
 * against a registry supplied by the host. It always binds the session manager. It adds the
 * attribution API only when the provider holds one, writing it into the registry's map while
 * holding the registry lock.
 */
package trade.intelligence.scanning.matrix.scan

import android.app.Application
import client.component.host.ComponentApp
import framework.core.common.base.attribution.impl.AppsflyerApiProvider
import framework.core.common.base.service.AttributionApi
import feature.host.main.app.setup.StringDecoder
import feature.scan.module.core.session.ScanSessionManager
import feature.scan.module.core.session.SessionManager
import service.locator.core.registry.ServiceRegistry
import trade.component.runtime.UserAttribution
import kotlin.concurrent.withLock

class App : ComponentApp {

    /**
     * The registrant is returned as a lambda, so its body runs only when the host invokes it with
     * the registry.
     */
    override fun provideServiceRegistrant(): ((ServiceRegistry) -> Unit)? {
        return {
            it.register(SessionManager::class.java, ScanSessionManager)
            // The block runs only when the provider's api is non-null, so without one no
            // AttributionApi entry is written here.
            AppsflyerApiProvider.appsflyerApi?.let { api ->
                it.lock.withLock {
                    // Writes straight into the registry's map under the registry's own lock, so
                    // this insert cannot interleave with other code that holds that lock while
                    // touching the map.
                    ServiceRegistry.executePendingTransactions[AttributionApi::class.java] = api
                }
            }
        }
    }

    companion object {
        // Decoded once when the class is loaded; the value itself is not read.
        private val k = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Left empty, so attaching the base context does no app-specific work.
     */
    override fun onBaseContextAttached(base: Application, handlerInBackground: Boolean, isMainProcess: Boolean) {
    }

    override fun onCreate(thisInstance: Application, handlerInBackground: Boolean, isMainProcess: Boolean) {
    }

    override fun onPrivacyAgreementAgreed(thisInstance: Application, isMainProcess: Boolean) {
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(thisInstance: Application, isMainProcess: Boolean) {
    }

    override fun onAttributionComplete(
        thisInstance: Application,
        result: UserAttribution,
        isMainProcess: Boolean
    ) {
        // Forwards unchanged, so attribution handling is whatever the parent class does.
        super.onAttributionComplete(thisInstance, result, isMainProcess)
    }
}
