package feature.scan.module.core.session

import android.content.Context
import quiver.trade.service.registrant.ServiceNotFoundException
import service.locator.core.registry.ServiceRegistry
import trade.intelligence.scanning.matrix.base.scan.ResultType

/** Starts a scan: the camera for a recognition type, the album, or a fresh session. The scan module registers it. */
interface SessionManager {
    fun openScan(type: ResultType)
    fun openCamera(context: Context)
    fun openAlbum(context: Context)
    fun prepareSession(context: Context)
    fun clearSession(context: Context)

    companion object {
        /** The registered implementation; throws when no module registered one. */
        @JvmStatic
        fun get(): SessionManager {
            ServiceRegistry.lock.lock()
            val service = try {
                ServiceRegistry.serviceMap[SessionManager::class.java] as? SessionManager
            } finally {
                ServiceRegistry.lock.unlock()
            }
            return service ?: throw ServiceNotFoundException(SessionManager::class.java.name)
        }
    }
}
