package client.component.host

import java.util.concurrent.atomic.AtomicBoolean
import trade.component.runtime.UserAttribution

/** Runs the attribution-complete work once per process, whichever path (cache or announcement) gets there first. */
class AttributionOnceRunner private constructor() {
    private val done = AtomicBoolean(false)

    fun runOnceWithAttribution(attribution: UserAttribution, block: (UserAttribution) -> Unit) {
        if (done.compareAndSet(false, true)) {
            block(attribution)
        }
    }

    companion object {
        @JvmStatic
        val instance: AttributionOnceRunner = AttributionOnceRunner()
    }
}
