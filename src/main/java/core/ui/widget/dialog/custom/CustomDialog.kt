package core.ui.widget.dialog.custom

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * A dialog made of an optional header, a content layout and an optional footer. Subclass [Builder] to bind the
 * content and to supply header and footer, then [Builder.create] it with a dialog style.
 */
class CustomDialog private constructor(context: Context, @StyleRes themeRes: Int) : Dialog(context, themeRes) {

    abstract class Builder(private val context: Context) {
        @LayoutRes
        private var contentLayout: Int = 0
        private var cancelable = true
        private var canceledOnTouchOutside = true

        /** Binds the views of the content layout; the dialog's views can be found from here on. */
        abstract fun onBindContent(dialog: CustomDialog, content: DialogContentLayout, context: Context)

        open fun onCreateHeaderView(dialog: CustomDialog, root: DialogRootLayout, context: Context): View? = null

        open fun onCreateFooterView(dialog: CustomDialog, root: DialogRootLayout, context: Context): View? = null

        fun setContentLayout(@LayoutRes layoutRes: Int): Builder = apply { contentLayout = layoutRes }

        fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(canceled: Boolean): Builder = apply { canceledOnTouchOutside = canceled }

        fun create(@StyleRes themeRes: Int): CustomDialog {
            val dialog = CustomDialog(context, themeRes)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogContext = dialog.context
            val root = DialogRootLayout(dialogContext)
            val content = DialogContentLayout(dialogContext)
            if (contentLayout != 0) {
                LayoutInflater.from(dialogContext).inflate(contentLayout, content, true)
            }
            onCreateHeaderView(dialog, root, dialogContext)?.let { root.addView(it) }
            root.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            onCreateFooterView(dialog, root, dialogContext)?.let { root.addView(it) }
            dialog.setContentView(root)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            onBindContent(dialog, content, dialogContext)
            return dialog
        }
    }
}
