package widget.kit.core.statusbar

import android.app.Activity
import android.graphics.Color
import com.blankj.utilcode.util.BarUtils

/** Status bar look of the full-screen pages. */
object StatusBarHelper {
    @JvmStatic
    fun setTransparent(activity: Activity) {
        BarUtils.transparentStatusBar(activity)
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT)
    }

    /** Dark status bar icons on a light page. */
    @JvmStatic
    fun setLightMode(activity: Activity) = BarUtils.setStatusBarLightMode(activity, true)

    @JvmStatic
    fun setDarkText(activity: Activity) = setLightMode(activity)
}
