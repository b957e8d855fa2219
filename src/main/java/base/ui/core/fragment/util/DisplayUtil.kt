/*
 * Converts dp to pixels through SizeUtils.dp2px and accepts any Number.
 */
package base.ui.core.fragment.util

import com.blankj.utilcode.util.SizeUtils

/** Density-independent pixels to pixels. */
object DisplayUtil {
    @JvmStatic
    fun dp(value: Number): Int = SizeUtils.dp2px(value.toFloat())
}
