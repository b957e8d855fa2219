package trade.raptor.matrix.xal.fornax

import android.content.Context
import app.base.lib.common.util.helper.FornaxStatus

/**
 * The review-mode switch ("fornax"): while the Fornax SDK reports review mode ([FornaxStatus]), support tracking,
 * copying contact details and the payment refresh are held back.
 */
class FornaxManager private constructor() {
    fun isActive(context: Context): Boolean = FornaxStatus.INSTANCE.isEnabled

    fun isBlocked(context: Context): Boolean = FornaxStatus.INSTANCE.isEnabled

    companion object {
        @JvmField
        val instance = FornaxManager()
    }
}
