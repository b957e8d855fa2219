package app.ui.base.widget

import app.ui.base.util.DimenUtils

/** This many dp, in pixels of the device. */
val Int.dp: Int
    get() = DimenUtils.toPx(this)
