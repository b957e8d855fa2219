package widget.kit.core.click

import android.view.View

private const val MIN_CLICK_INTERVAL_MS = 500L

/** Click listener that drops repeated clicks within half a second. */
fun View.setOnClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - last >= MIN_CLICK_INTERVAL_MS) {
            last = now
            action(v)
        }
    }
}
