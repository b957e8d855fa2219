package trade.intelligence.scanning.matrix.paid.home.internal

import feature.host.main.app.setup.StringDecoder
import app.core.analytics.EventTracker
import sdk.base.core.AppSdk
import trade.intelligence.scanning.matrix.base.scan.ResultType

private object ItemDataListAction5 : () -> Unit {
    override fun invoke() {
        EventTracker.locator.get().logResult(
            AppSdk.getContext(), ResultType.TYPE_ZIFU_HANZI,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
