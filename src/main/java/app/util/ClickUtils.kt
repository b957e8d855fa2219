package app.util

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a second tap that comes too soon after the first. */
object ClickUtils {
    private const val INTERVAL_MS = 500L

    @JvmStatic
    fun throttleClick(view: View, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= INTERVAL_MS) {
                last = now
                action(it)
            }
        }
    }
}
