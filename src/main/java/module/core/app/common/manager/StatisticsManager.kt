/*
 * Resolves the statistics handler at call time: get reads the shared registry under its lock and
 * falls back to a handler that only logs, so callers always get a usable StatisticsManager.
 */
package module.core.app.common.manager

import android.content.Context
import android.util.Log
import service.locator.core.registry.ServiceRegistry

/** Opens the usage statistics page. A module registers it; without one, the request goes to the log. */
interface StatisticsManager {
    fun onPageViewed(context: Context)

    class Locator {
        fun get(): StatisticsManager {
            ServiceRegistry.lock.lock()
            try {
                // The as? cast also yields Logging when the map holds an object of another type.
                return ServiceRegistry.serviceMap[StatisticsManager::class.java] as? StatisticsManager ?: Logging
            } finally {
                ServiceRegistry.lock.unlock()
            }
        }
    }

    private object Logging : StatisticsManager {
        override fun onPageViewed(context: Context) {
            Log.d("StatisticsManager", "statistics page requested; no statistics module is registered")
        }
    }

    companion object {
        @JvmField
        val locator = Locator()
    }
}
