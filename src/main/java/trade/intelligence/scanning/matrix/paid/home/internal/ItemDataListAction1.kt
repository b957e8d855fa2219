/*
 * Logs a TYEP_YAOWAN_KELI result through the event tracker when invoked; LifeCountFragment runs it
 * for the first grid tile.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import feature.host.main.app.setup.StringDecoder
import app.common.result.ResultLogger as EventTracker
import sdk.base.core.AppSdk
import trade.intelligence.scanning.matrix.base.scan.ResultType

internal object ItemDataListAction1 : () -> Unit {
    override fun invoke() {
        // Looks up the tracker through its locator on every call.
        EventTracker.locator.get().logResult(
            AppSdk.getContext(), ResultType.TYEP_YAOWAN_KELI,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
