package lib.ui.util.click

import android.view.View
import widget.kit.core.click.setOnClick

/** Debounced click listener (see widget.kit.core.click.setOnClick). */
fun View.setOnSingleClickListener(action: (View) -> Unit) = setOnClick(action)
