package app.service.core.common.loader

import java.util.ServiceLoader

/** Finds the implementations of a service interface that modules declare in META-INF/services. */
object ServiceDiscovery {
    fun <T> load(service: Class<T>): List<T> =
        ServiceLoader.load(service, service.classLoader).toList()
}
