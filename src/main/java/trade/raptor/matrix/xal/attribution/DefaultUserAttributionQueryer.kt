/*
 * Answers attribution queries in two ways. A synchronous query uses a registered
 * AttributionProvider, or else the int stored in SessionStore. An asynchronous request asks the
 * conversion-data API, and its answer reaches the registered listeners on the main thread.
 * requestAttribution and fetchAttribution share one listener list, and a callback stays in it
 * until removeAttributionListener drops it. Each service lookup reads ServiceRegistry's map while
 * holding its lock.
 */
package trade.raptor.matrix.xal.attribution

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.sdk.crash.attribution.UserAttributionProvider
import feature.core.api.service.AttributionProvider
import feature.host.main.app.provider.SessionStore
import framework.core.common.base.service.AttributionApi
import java.util.concurrent.CopyOnWriteArrayList
import service.locator.core.registry.ServiceRegistry
import trade.component.runtime.UserAttribution

/**
 * The default [UserAttributionProvider]: keeps the decided attribution in [SessionStore] and asks the registered
 * [AttributionApi] (the attribution SDK) for this install's conversion data. No answer, or no API, reports nothing:
 * the splash then settles on NATURAL when its wait runs out.
 */
object DefaultUserAttributionQueryer : UserAttributionProvider {
    /**
     * Copy-on-write, so a listener may remove itself while deliver iterates; addIfAbsent keeps a
     * callback from being registered twice.
     */
    private val listeners = CopyOnWriteArrayList<(UserAttribution) -> Unit>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun getAttributionFor(context: Context): UserAttribution? {
        SessionStore.locator.get().bind(context)
        // The lock is released in finally, even when the map read throws.
        val provider = ServiceRegistry.lock.run {
            lock()
            try {
                ServiceRegistry.serviceMap[AttributionProvider::class.java] as? AttributionProvider
            } finally {
                unlock()
            }
        }
        return provider?.attribution ?: fromStoredValue()
    }

    override fun storeAttribution(context: Context, userAttribution: UserAttribution) {
        cacheAttribution(context, userAttribution)
    }

    override fun cacheAttribution(context: Context, userAttribution: UserAttribution) {
        val store = SessionStore.locator.get()
        store.bind(context)
        // Stores 1 for UNNATURAL and 0 for any other value, the two values that fromStoredValue
        // maps back.
        store.attributionEntry.setValue(if (userAttribution == UserAttribution.UNNATURAL) 1 else 0)
    }

    override fun requestAttribution(context: Context, function1: (UserAttribution) -> Unit) {
        listeners.addIfAbsent(function1)
        // With no AttributionApi registered it returns at once, and the callback stays in the list
        // for a later delivery.
        val api = ServiceRegistry.lock.run {
            lock()
            try {
                ServiceRegistry.serviceMap[AttributionApi::class.java] as? AttributionApi
            } finally {
                unlock()
            }
        } ?: return
        api.requestConversionData(context.applicationContext) { data ->
            if (data != null) {
                // Any status other than Non-organic (compared ignoring case) counts as NATURAL,
                // including a missing status. A null data map delivers nothing.
                val status = data["af_status"]?.toString()
                deliver(if (status.equals("Non-organic", ignoreCase = true)) UserAttribution.UNNATURAL else UserAttribution.NATURAL)
            }
        }
    }

    override fun fetchAttribution(function1: (UserAttribution) -> Unit) {
        // A stored value answers at once; otherwise the callback waits in the listener list for
        // the next delivered answer.
        fromStoredValue()?.let { function1(it) } ?: listeners.addIfAbsent(function1)
    }

    override fun removeAttributionListener(function1: (UserAttribution) -> Unit) {
        listeners.remove(function1)
    }

    private fun deliver(attribution: UserAttribution) {
        mainHandler.post { listeners.forEach { it(attribution) } }
    }

    /**
     * Values other than 0 and 1 mean nothing is stored yet, and give null.
     */
    private fun fromStoredValue(): UserAttribution? =
        when ((SessionStore.locator.get().attributionEntry.getValue() as app.settings.core.property.value.IntValue).value) {
            0 -> UserAttribution.NATURAL
            1 -> UserAttribution.UNNATURAL
            else -> null
        }
}
