package trade.intelligence.scanning.matrix.paid.home

import client.component.host.ComponentApp
import app.common.result.ResultLogger
import service.locator.core.registry.ServiceRegistry
import trade.intelligence.scanning.matrix.paid.home.internal.CountScanLauncher

/**
 * Application-level delegate of the paid home module. Its pages (the counting grids) reach the main screen through
 * [PaidHomeProvider] (META-INF/services); it registers what the grids' items call: [ResultLogger], which starts the
 * counting scan of the item's type.
 */
class App : ComponentApp {
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = { registry ->
        registry.register(ResultLogger::class.java, CountScanLauncher)
    }
}
