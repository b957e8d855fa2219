package lib.window.core.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Window setup of the full-screen result pages: a transparent status bar and a white navigation bar, both with dark icons. */
object SystemBars {
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setupNavigationBar(activity: Activity) {
        val window = activity.window
        window.navigationBarColor = Color.WHITE
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = true
    }
}
