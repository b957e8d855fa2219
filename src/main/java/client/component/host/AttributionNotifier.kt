/*
 * Keeps one process-wide list of attribution listeners and, on each notifyAttribution, calls them
 * on the caller's thread in the order they were added.
 */
package client.component.host

import java.util.concurrent.CopyOnWriteArrayList
import trade.component.runtime.UserAttribution

/** Announces the install attribution once the splash has decided it. Listeners may remove themselves while called. */
class AttributionNotifier private constructor() {

    interface Listener2 {
        fun onAttributionChanged(notifier: AttributionNotifier, attribution: UserAttribution)
    }

    private val listeners = CopyOnWriteArrayList<Listener2>()

    fun addListener(listener: Listener2) {
        // addIfAbsent ignores a listener that is already registered, so each listener is called
        // once per announcement.
        listeners.addIfAbsent(listener)
    }

    fun deleteObserver(listener: Listener2) {
        listeners.remove(listener)
    }

    fun notifyAttribution(attribution: UserAttribution) {
        // The copy-on-write list iterates a snapshot, so a listener that removes itself does not
        // disturb this loop.
        listeners.forEach { it.onAttributionChanged(this, attribution) }
    }

    companion object {
        @JvmStatic
        val instance: AttributionNotifier = AttributionNotifier()
    }
}
