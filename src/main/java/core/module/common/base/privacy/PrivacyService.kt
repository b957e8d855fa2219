package core.module.common.base.privacy

import android.content.Context
import android.content.Intent
import quiver.trade.service.registrant.ServiceNotFoundException
import service.locator.core.registry.ServiceRegistry

/**
 * The main-screen gate registered by the main module: opens the main screen once the splash is done, and keeps the
 * switch that tells whether the paid variant of the main screen is enabled.
 */
interface PrivacyService {
    fun startChat(context: Context, callback: ((Intent) -> Unit)?)

    fun isEnabled(): Boolean

    fun setEnabled(context: Context, enabled: Boolean)

    companion object {
        @JvmField
        val locator = Locator()
    }

    class Locator {
        /** The registered implementation; throws when no module registered one. */
        fun get(): PrivacyService {
            ServiceRegistry.lock.lock()
            val service = try {
                ServiceRegistry.serviceMap[PrivacyService::class.java] as? PrivacyService
            } finally {
                ServiceRegistry.lock.unlock()
            }
            return service ?: throw ServiceNotFoundException(PrivacyService::class.java.name)
        }
    }
}
