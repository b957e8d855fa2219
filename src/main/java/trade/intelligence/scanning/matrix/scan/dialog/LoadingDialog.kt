/*
 * Shows a loading dialog that cannot be cancelled, with an optional message, and can close itself
 * 5000 ms after it is shown. The same _closeCallback instance is used in two places: show passes
 * it to postDelayed2 when autoDismiss is set, and onDismiss passes it to cancelPosted before
 * invoking onDismissCallback.
 */
package trade.intelligence.scanning.matrix.scan.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import app.common.base.ui.R
import app.core.base.common.support.dialog.SizedDialog

import trade.intelligence.scanning.matrix.base.tools.cancelPosted
import trade.intelligence.scanning.matrix.base.tools.postDelayed2

/**
 * 加载提示弹框
 */
class LoadingDialog(context: Context,
                    private var message: String? = null, //文字
                    private val onDismissCallback: (() -> Unit)? = null,
//自动关闭弹框（显示5秒后）
                    private val autoDismiss:Boolean = false
) : SizedDialog(context, LayoutInflater.from(context).inflate(R.layout.dialog_loading, FrameLayout(context)),
    -1, -2, 0, 0.3f), DialogInterface.OnDismissListener {
    /**
     * Checks isShowing first, so running after the dialog has already closed does nothing.
     */
    private val _closeCallback: () -> Unit = {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Keeps the layout's default text when message is null or empty.
     */
    fun updateMessage() {
        if (!TextUtils.isEmpty(message)) {
            findViewById<TextView>(R.id.tv_loading_message).text = message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener(this)
        updateMessage()
    }

    override fun onDismiss(di: DialogInterface) {
        cancelPosted(_closeCallback)
        onDismissCallback?.invoke()
    }

    override fun show() {
        // Repeated show calls while visible return early, so they do not schedule a second timer.
        if (!isShowing){
            super.show()

            if (autoDismiss) postDelayed2(5000L,_closeCallback)
        }
    }
}
