package servicehub.core.api.registry.store

import service.locator.core.registry.ServiceRegistry
import java.util.concurrent.locks.ReentrantLock

/** The service registry under the name the support module's locators use. */
object ServiceStore {
    @JvmStatic
    val lock: ReentrantLock get() = ServiceRegistry.lock

    @JvmStatic
    val services: MutableMap<Class<*>, Any> get() = ServiceRegistry.serviceMap
}
