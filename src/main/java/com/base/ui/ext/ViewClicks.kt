package com.base.ui.ext

import android.view.View

import com.blankj.utilcode.util.ClickUtils

/** Runs [block] on a click, ignoring clicks that come too fast after it (blankj's single debouncing). */
fun View.applySingleDebouncing(block: (View) -> Unit) {
    ClickUtils.applySingleDebouncing(this) { block(it) }
}
