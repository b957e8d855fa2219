package ui.click.core.ext

import android.view.View
import widget.kit.core.click.setOnClick

/** Debounced click listener on [view] (see widget.kit.core.click.setOnClick). */
fun setDebouncedClick(view: View?, action: (View) -> Unit) {
    view?.setOnClick(action)
}
