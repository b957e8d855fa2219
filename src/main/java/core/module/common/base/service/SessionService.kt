package core.module.common.base.service

import android.content.Context
import quiver.trade.service.registrant.ServiceNotFoundException
import service.locator.core.registry.ServiceRegistry
import trade.intelligence.scanning.matrix.base.scan.ResultType

/** The main module's scan-session service (tracking of pages and sessions, session helpers, the device token). */
interface SessionService {
    fun initSession(context: Context)
    fun prepareSession(context: Context)
    fun resumeSession(context: Context)
    fun pauseSession(context: Context)
    fun clearSession(context: Context)
    fun reportResult(resultType: ResultType)
    fun warmUpSession(context: Context)
    fun refreshSession(context: Context)
    fun endSession(context: Context)
    fun getSessionToken(context: Context): String?

    companion object {
        @JvmField
        val locator = Locator()
    }

    class Locator {
        /** The registered implementation; throws when no module registered one. */
        fun get(): SessionService {
            ServiceRegistry.lock.lock()
            val service = try {
                ServiceRegistry.serviceMap[SessionService::class.java] as? SessionService
            } finally {
                ServiceRegistry.lock.unlock()
            }
            return service ?: throw ServiceNotFoundException(SessionService::class.java.name)
        }
    }
}
