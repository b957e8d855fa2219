/*
 * Defines the main module's page and session events and finds their implementation in
 * ServiceRegistry's map while holding the registry lock. When nothing is registered, Locator.get
 * returns LogTracker, which writes one debug line per event, so callers never get null.
 */
package app.core.base.main.tracking

import android.content.Context
import android.util.Log
import service.locator.core.registry.ServiceRegistry
import trade.intelligence.scanning.matrix.base.scan.ResultType

/**
 * Page and session events of the main module. An analytics module registers its implementation in the
 * [ServiceRegistry]; without one, the events go to the log.
 */
interface Tracker {
    fun onPageViewed(context: Context)
    fun onSupportOpened(context: Context)
    fun onSessionResumed(context: Context)
    fun onSessionPaused(context: Context)
    fun onSessionEnded(context: Context)
    fun logResult(context: Context, resultType: ResultType, extra: String)

    /** Writes each event to the log. */
    object LogTracker : Tracker {
        private const val TAG = "Tracker"
        override fun onPageViewed(context: Context) { Log.d(TAG, "page viewed") }
        override fun onSupportOpened(context: Context) { Log.d(TAG, "support opened") }
        override fun onSessionResumed(context: Context) { Log.d(TAG, "session resumed") }
        override fun onSessionPaused(context: Context) { Log.d(TAG, "session paused") }
        override fun onSessionEnded(context: Context) { Log.d(TAG, "session ended") }
        override fun logResult(context: Context, resultType: ResultType, extra: String) { Log.d(TAG, "result $resultType $extra") }
    }

    class Locator {
        fun get(): Tracker {
            ServiceRegistry.lock.lock()
            try {
                // as? yields null both when no entry exists and when the entry is not a Tracker,
                // and either case falls back to LogTracker.
                return ServiceRegistry.serviceMap[Tracker::class.java] as? Tracker ?: LogTracker
            } finally {
                // Unlocking in finally means the lock is always released, including when the map
                // lookup throws.
                ServiceRegistry.lock.unlock()
            }
        }
    }

    companion object {
        @JvmField
        val locator = Locator()
    }
}
