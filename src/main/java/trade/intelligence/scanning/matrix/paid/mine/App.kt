/*
 * Registers the paid mine entry as the SupportScreen service when the host runs this component's
 * service registrant. The lifecycle callbacks are empty, and their application and flag arguments
 * are ignored. Registration writes into the ServiceRegistry services map while holding the lock
 * that the registry passed in supplies.
 */
package trade.intelligence.scanning.matrix.paid.mine

import android.app.Application
import client.component.host.ComponentApp
import feature.host.main.app.setup.StringDecoder
import app.core.common.base.module.mine.entry.PaidMineEntry
import feature.support.core.api.service.SupportScreen
import service.locator.core.registry.ServiceRegistry
import java.util.concurrent.locks.Lock

class App : ComponentApp {

    companion object {
        /**
         * Runs once, when the App class is first initialized, before any of its callbacks can run.
         */
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun onBaseContextAttached(application: Application, flag: Boolean, secondFlag: Boolean) {}

    override fun onCreate(application: Application, flag: Boolean, secondFlag: Boolean) {}

    override fun onPrivacyAgreementAgreed(application: Application, flag: Boolean) {}

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, flag: Boolean) {}

    /**
     * Nothing happens until the host invokes the returned lambda; if PaidMineEntry.instance is
     * null, the lock is never taken and no service is registered.
     */
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = { registry ->
        // Register the entry as the SupportScreen service while holding the registry's lock
        PaidMineEntry.instance?.let { instance ->
            val lock: Lock = registry.lock()
            // Taken before the try, so the finally unlocks only a lock that this thread actually
            // acquired.
            lock.lock()
            try {
                // The key is the SupportScreen class object, so lookups must use that exact class
                // to find this instance.
                ServiceRegistry.services()[SupportScreen::class.java] = instance
            } finally {
                lock.unlock()
            }
        }
    }

}
