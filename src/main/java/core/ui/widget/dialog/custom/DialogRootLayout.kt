package core.ui.widget.dialog.custom

import android.content.Context
import android.widget.LinearLayout

/** The whole of a [CustomDialog]: header, content, footer, top to bottom. */
class DialogRootLayout(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }
}
