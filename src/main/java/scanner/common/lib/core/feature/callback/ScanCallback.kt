package scanner.common.lib.core.feature.callback

import trade.intelligence.scanning.matrix.scan.data.AiResult

/** Hears from the counting engine: when it starts, then the objects it found (null when it could not count). */
interface ScanCallback {
    fun onStarted()

    fun onResults(results: java.util.ArrayList<AiResult>?)
}
