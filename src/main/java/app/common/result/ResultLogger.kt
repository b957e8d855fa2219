package app.common.result

import android.content.Context
import quiver.trade.service.registrant.ServiceNotFoundException
import service.locator.core.registry.ServiceRegistry
import trade.intelligence.scanning.matrix.base.scan.ResultType

/**
 * Hands on the counting type a home-grid item chose (its ResultType, with a detail for the event log).
 * A module registers its implementation in the [ServiceRegistry]; [locator] finds it.
 */
interface ResultLogger {
    fun logResult(context: Context, type: ResultType, failDetail: String)

    class Locator {
        /** The registered implementation; throws when no module registered one. */
        fun get(): ResultLogger {
            ServiceRegistry.lock.lock()
            val service = try {
                ServiceRegistry.serviceMap[ResultLogger::class.java] as? ResultLogger
            } finally {
                ServiceRegistry.lock.unlock()
            }
            return service ?: throw ServiceNotFoundException(ResultLogger::class.java.name)
        }
    }

    companion object {
        @JvmField
        val locator = Locator()
    }
}
