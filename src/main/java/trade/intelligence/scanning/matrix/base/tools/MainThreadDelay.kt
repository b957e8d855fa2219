package trade.intelligence.scanning.matrix.base.tools

/** Runs [block] on the main thread after [delayMillis]. */
fun runDelayed(delayMillis: Long, block: () -> Unit) = HandlerUtilsKt.postDelayed2(delayMillis, block)

/** Runs [block] on the main thread after [delayMillis] (Kotlin form of HandlerUtilsKt.postDelayed2). */
fun postDelayed2(delayMillis: Long, block: () -> Unit) = HandlerUtilsKt.postDelayed2(delayMillis, block)

/** Drops what [postDelayed2] / [runDelayed] posted with [block] and has not run yet. */
fun cancelPosted(block: () -> Unit) = HandlerUtilsKt.cancelPosted(block)
