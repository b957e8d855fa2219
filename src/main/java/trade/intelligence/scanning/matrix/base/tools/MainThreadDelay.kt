package trade.intelligence.scanning.matrix.base.tools

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [block] on the main thread after [delayMillis]. */
fun runDelayed(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed({ block() }, delayMillis)
}

/** Runs [block] on the main thread after [delayMillis] (Kotlin form of HandlerUtilsKt.postDelayed2). */
fun postDelayed2(delayMillis: Long, block: () -> Unit) = runDelayed(delayMillis, block)
