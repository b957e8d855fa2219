package app.ui.base.util

import android.content.res.Resources

/** Converts dp to the device's pixels. */
object DimenUtils {
    @JvmStatic
    fun toPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
