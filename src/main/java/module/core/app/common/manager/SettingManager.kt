package module.core.app.common.manager

import service.locator.core.registry.ServiceRegistry

/** The switch the paid mine page reads before it opens the VIP page. Off unless a module registers its own. */
interface SettingManager {
    fun isEnabled(): Boolean

    class Locator {
        fun get(): SettingManager {
            ServiceRegistry.lock.lock()
            try {
                return ServiceRegistry.serviceMap[SettingManager::class.java] as? SettingManager ?: Disabled
            } finally {
                ServiceRegistry.lock.unlock()
            }
        }
    }

    private object Disabled : SettingManager {
        override fun isEnabled() = false
    }

    companion object {
        @JvmField
        val locator = Locator()
    }
}
