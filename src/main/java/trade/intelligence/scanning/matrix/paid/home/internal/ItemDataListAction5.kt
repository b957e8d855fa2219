/*
 * Logs a TYPE_ZIFU_HANZI result through the event tracker when invoked; LifeCountFragment runs it
 * for the fifth grid tile.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import feature.host.main.app.setup.StringDecoder
import app.common.result.ResultLogger as EventTracker
import sdk.base.core.AppSdk
import trade.intelligence.scanning.matrix.base.scan.ResultType

internal object ItemDataListAction5 : () -> Unit {
    override fun invoke() {
        // Looks up the tracker through its locator on every call.
        EventTracker.locator.get().logResult(
            AppSdk.getContext(), ResultType.TYPE_ZIFU_HANZI,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
