/*
 * Application lifecycle hooks that record a start timestamp when the base context attaches. They
 * also register the splash delegate factory into the shared service map while holding the registry
 * lock. The remaining lifecycle hooks do nothing.
 */
package trade.raptor.matrix.splash.business

import android.app.Application
import android.os.SystemClock

import client.component.host.ComponentApp
import core.business.api.splash.delegate.Callbacks
import feature.host.main.app.setup.StringDecoder

import service.locator.core.registry.ServiceRegistry

import kotlin.concurrent.withLock
import kotlin.properties.Delegates

/**
 * Application级别生命周期回调。
 */
public class App : ComponentApp {

    /**
     * The returned lambda writes the factory into the shared map under Callbacks.Factory's class,
     * inside the registry lock so that concurrent registrants do not interleave.
     */
    override fun provideServiceRegistrant(): ((ServiceRegistry) -> Unit)? = { registry ->
        DefaultSplashActivityBusinessDelegate.Factory?.also { factory ->
            registry.lock().withLock {
                ServiceRegistry.map()[Callbacks.Factory::class.java] = factory
            }
        }
    }
    override fun onBaseContextAttached(base: Application, isMainProcess: Boolean, isAppDebuggable: Boolean) {
        // This is the earliest hook here. DefaultSplashActivityBusinessDelegate.onCreate subtracts
        // this value from the current elapsedRealtime to get the startup duration.
        startTime = SystemClock.elapsedRealtime()
    }
    override fun onCreate(base: Application, isMainProcess: Boolean, isAppDebuggable: Boolean) = Unit

    override fun onPrivacyAgreementAgreed(base: Application, isMainProcess: Boolean) = Unit
    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(base: Application, isMainProcess: Boolean) = Unit

    public companion object {

        init {
            // Decoded value is discarded.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        /**
         * Delegates.notNull throws IllegalStateException if this is read before
         * onBaseContextAttached has set it.
         */
        public var startTime: Long by Delegates.notNull()
    }
}
