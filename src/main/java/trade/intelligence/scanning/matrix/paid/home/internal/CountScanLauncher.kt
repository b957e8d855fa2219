package trade.intelligence.scanning.matrix.paid.home.internal

import android.content.Context
import android.util.Log
import app.common.result.ResultLogger
import feature.scan.module.core.session.SessionManager
import trade.intelligence.scanning.matrix.base.scan.ResultType

/** What a counting-grid item does with its type: notes it, then starts the counting scan of that type. */
object CountScanLauncher : ResultLogger {
    override fun logResult(context: Context, type: ResultType, failDetail: String) {
        Log.d("CountScanLauncher", "count $type $failDetail")
        SessionManager.get().openScan(type)
    }
}
