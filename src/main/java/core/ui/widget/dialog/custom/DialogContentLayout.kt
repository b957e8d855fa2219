package core.ui.widget.dialog.custom

import android.content.Context
import android.widget.FrameLayout

/** The content area of a [CustomDialog]; holds the inflated content layout. */
class DialogContentLayout(context: Context) : FrameLayout(context)
