/*
 * Shows a guide image from imageResId in a dialog that ignores outside touches and back-key
 * cancellation, so the close text view is the only way to close it. The dialog listens to its own
 * dismissal, and onDismiss passes _closeCallback to cancelPosted.
 */
package trade.intelligence.scanning.matrix.scan.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.common.base.ui.R
import app.core.base.common.support.dialog.SizedDialog

import trade.intelligence.scanning.matrix.base.tools.cancelPosted

/**
 * 拍照引导弹框
 */
class PhotoGuideDialog(context: Context,
                       private val imageResId: Int
) : SizedDialog(context, LayoutInflater.from(context).inflate(R.layout.dialog_photo_guide, FrameLayout(context)),
    -1, -2, 0, 0.3f), DialogInterface.OnDismissListener {
    /**
     * Dismisses only while the dialog is showing, so a late call is ignored.
     */
    private val _closeCallback: () -> Unit = {
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener(this)

        // The image comes from the constructor's imageResId and is set each time onCreate runs.
        findViewById<ImageView>(R.id.iv_photo_guide).setImageResource(imageResId)
        findViewById<TextView>(R.id.tv_photo_guide_close).setOnClickListener { dismiss() }
    }

    override fun onDismiss(di: DialogInterface) {
        cancelPosted(_closeCallback)
    }
}
