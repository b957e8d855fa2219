package trade.component.runtime

import service.locator.core.registry.ServiceRegistry

/** What a module hands the host to register its services with. */
typealias ServiceRegistrant = (ServiceRegistry) -> Unit
