/*
 * Holds variant-specific setup: one shared AppInitializer and a registrant that App's registrant
 * invokes last.
 */
package trade.intelligence.scanning.matrix.app

import feature.host.main.app.setup.AppInitializer
import common.feature.ui.component.support.SupportInfo
import kotlin.concurrent.withLock
import platform.ui.base.event.listener.callback.Callback
import common.config.keys.KeyProvider
import service.locator.core.registry.ServiceRegistry
import shared.ModuleInfo

object AppVariant {
    val registry = AppInitializer()

    fun register(moduleInfo: ModuleInfo, callback: Callback){
        registry.initialize(moduleInfo, callback)
    }

    /**
     * Each call returns a new lambda; it stores KeyProvider's key under SupportInfo while holding
     * services.lock, and stores nothing when provideKey returns null.
     */
    fun provideServiceRegistrant():  (ServiceRegistry) -> Unit {
        return {services->
            KeyProvider.provideKey()?.run { services.lock.withLock { ServiceRegistry.serviceMap[SupportInfo::class.java] = this } }
        }
    }
}
