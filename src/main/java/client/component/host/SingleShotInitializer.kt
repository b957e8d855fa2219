/*
 * Guards a block with one process-wide flag so that only the first runOnce call runs it.
 */
package client.component.host

import java.util.concurrent.atomic.AtomicBoolean

/** Runs the privacy-agreed initialisation once per process. */
class SingleShotInitializer private constructor() {
    private val done = AtomicBoolean(false)

    fun runOnce(block: () -> Unit) {
        // compareAndSet lets only one caller win, even under concurrent calls; the flag stays set
        // if the block throws, so it is never retried.
        if (done.compareAndSet(false, true)) {
            block()
        }
    }

    companion object {
        @JvmStatic
        val instance: SingleShotInitializer = SingleShotInitializer()
    }
}
