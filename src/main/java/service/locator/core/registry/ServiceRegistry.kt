package service.locator.core.registry

import java.util.concurrent.locks.ReentrantLock

/**
 * The process-wide service registry: every module registers the implementation of a service interface under the
 * interface's class while holding [lock], and the interface's LOCATOR looks it up the same way.
 */
object ServiceRegistry {
    @JvmStatic
    val lock: ReentrantLock = ReentrantLock()

    @JvmStatic
    val serviceMap: MutableMap<Class<*>, Any> = HashMap()

    @JvmStatic
    val services: MutableMap<Class<*>, Any> get() = serviceMap

    /** The map under the name the scan module writes it by. */
    @JvmStatic
    val executePendingTransactions: MutableMap<Class<*>, Any> get() = serviceMap

    @JvmStatic
    fun lock(): ReentrantLock = lock

    @JvmStatic
    fun register(service: Class<*>, implementation: Any) {
        lock.lock()
        try {
            serviceMap[service] = implementation
        } finally {
            lock.unlock()
        }
    }

    @JvmStatic
    fun map(): MutableMap<Class<*>, Any> = serviceMap

    @JvmStatic
    fun services(): MutableMap<Class<*>, Any> = serviceMap

    /** The same registry, for callers that reach it as `ServiceRegistry.Store`. */
    object Store {
        @JvmStatic
        fun lock(): ReentrantLock = ServiceRegistry.lock

        @JvmStatic
        fun services(): MutableMap<Class<*>, Any> = serviceMap
    }
}
