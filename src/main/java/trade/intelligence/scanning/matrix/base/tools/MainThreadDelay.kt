package trade.intelligence.scanning.matrix.base.tools

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [block] on the main thread after [delayMillis]. */
fun runDelayed(delayMillis: Long, block: () -> Unit) {
    HandlerCompat.postDelayed(mainHandler, { block() }, block, delayMillis)
}

/** Runs [block] on the main thread after [delayMillis] (Kotlin form of HandlerUtilsKt.postDelayed2). */
fun postDelayed2(delayMillis: Long, block: () -> Unit) = runDelayed(delayMillis, block)

/** Drops what [postDelayed2] / [runDelayed] posted with [block] and has not run yet. */
fun cancelPosted(block: () -> Unit) = mainHandler.removeCallbacksAndMessages(block)
