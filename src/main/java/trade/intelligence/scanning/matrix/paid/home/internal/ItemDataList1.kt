/*
 * The tap action for the first grid tile in EngineeringCountFragment: each invoke logs one
 * ResultType.TYPE_GANGGUAN result through ResultLogger.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import app.common.result.ResultLogger
import feature.host.main.app.setup.StringDecoder

import sdk.base.core.AppSdk

import trade.intelligence.scanning.matrix.base.scan.ResultType

object ItemDataList1 : () -> Unit {
    override fun invoke() {
        reportResult()
    }

    private fun reportResult() {
        // Takes its context from AppSdk rather than from a caller, so invoke needs no arguments.
        ResultLogger.locator.get().logResult(
            context = AppSdk.getContext(),
            type = ResultType.TYPE_GANGGUAN,
            failDetail = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
