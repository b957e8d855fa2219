package trade.raptor.matrix.xal.fornax

import android.content.Context

/**
 * The review-mode switch ("fornax"): while it is on, support tracking, copying contact details and the payment refresh
 * are held back. Off unless a module turns it on.
 */
class FornaxManager private constructor() {
    @Volatile
    var reviewMode: Boolean = false

    fun isActive(context: Context): Boolean = reviewMode

    fun isBlocked(context: Context): Boolean = reviewMode

    companion object {
        @JvmField
        val instance = FornaxManager()
    }
}
