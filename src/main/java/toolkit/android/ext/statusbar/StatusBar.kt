package toolkit.android.ext.statusbar

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/** Light status bar: light icons and text, for pages with a dark top. */
fun Activity.setLightStatusBar() = BarUtils.setStatusBarLightMode(this, false)

/** Dark status bar: dark icons and text, for pages with a light top. */
fun Activity.setDarkStatusBar() = BarUtils.setStatusBarLightMode(this, true)
