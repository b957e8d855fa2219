/*
 * Sets up a platform dialog around a caller-built view in onCreate: no title bar, a see-through
 * window, full screen width and content height.
 */
package core.common.android.kit.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

/** Full-width dialog showing [contentView]; [cancelable] also decides whether a touch outside closes it. */
open class BaseDialog(context: Context, private val contentView: View, private val cancelable: Boolean) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before any content is set, because the window refuses feature requests
        // once it has content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        // With a transparent window background, the only visible frame is whatever the content
        // view draws.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
