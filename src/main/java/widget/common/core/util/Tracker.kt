package widget.common.core.util

import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

/** Shows a short message from a string resource. */
object Tracker {
    @JvmStatic
    fun track(@StringRes message: Int) {
        ToastUtils.showShort(message)
    }
}
