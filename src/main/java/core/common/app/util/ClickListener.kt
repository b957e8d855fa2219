package core.common.app.util

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second click on the same listener within [MIN_INTERVAL_MILLIS]. */
abstract class ClickListener : View.OnClickListener {
    private var lastClick = -1L

    abstract fun onClicked(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick >= 0 && now - lastClick < MIN_INTERVAL_MILLIS) return
        lastClick = now
        onClicked(v)
    }

    companion object {
        const val MIN_INTERVAL_MILLIS = 500L
    }
}
