/*
 * Builds a two-page consent dialog for the user agreement and privacy policy, and exposes it
 * through the Dialog2 interface. The CustomDialog is built lazily, the first time any member
 * touches `dialog`. Its body text is put together with SpanUtils from 13sp segments, two of which
 * are clickable links that open the agreement pages. The agree button dismisses the dialog and
 * then calls doOnAgreed. The decline control first rewrites the title, the body and both button
 * labels, then rebinds itself so that a second tap dismisses the dialog and calls doOnDisagreed.
 */
package trade.intelligence.scanning.matrix.app.internal

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.ui.base.Dialog2
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.jalvirio.scanaccts.R
import com.blankj.utilcode.util.AppUtils as AppInfo
import core.common.app.util.ClickListener
import core.ui.widget.dialog.custom.CustomDialog
import core.ui.widget.dialog.custom.DialogContentLayout
import core.ui.widget.dialog.custom.DialogRootLayout
import shared.feature.web.agreement.AgreementPages
import app.modules.base.device.DeviceInfoService
import feature.host.main.app.setup.StringDecoder
import compat.core.content.ResourceUtil

/**
 * Both callbacks are captured by the button listeners below, and each runs only after the dialog
 * has been dismissed.
 */
class ClassicPrivacyAgreementDialog(
    activity: ComponentActivity,
    doOnAgreed: () -> Unit,
    doOnDisagreed: () -> Unit,
) : Dialog2 {
    /**
     * Because of `by lazy`, calling setOnShowListener2, setOnDismissCallback or isShowing before
     * show also builds the dialog, and every later call reuses that same instance.
     */
    val dialog: CustomDialog by lazy {
        object : CustomDialog.Builder(activity) {
            override fun onBindContent(dialog: CustomDialog, content: DialogContentLayout, context: Context) {
                // Kept in a local so the decline handler can change the title later; if the view
                // is absent, that title change is simply skipped through `?.`.
                val titleView = dialog.findViewById<TextView>(R.id.zu)?.apply {
                    setText(R.string.pv)
                }
                val contentView = dialog.findViewById<TextView>(R.id.ww)
                // Each append starts a segment, and the styling calls after it apply only to that
                // segment. appendLine ends the line, and setFontSize(13, true) sets the size in
                // sp.
                SpanUtils.with(contentView).apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setForegroundColor(ResourceUtil.getColor(context, R.color.bg))
                    setFontSize(13, true)
                    appendLine()
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setForegroundColor(ResourceUtil.getColor(context, R.color.bg))
                    setFontSize(13, true)
                    appendLine()
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setForegroundColor(ResourceUtil.getColor(context, R.color.bg))
                    setFontSize(13, true)
                    appendLine()
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setForegroundColor(ResourceUtil.getColor(context, R.color.bg))
                    setFontSize(13, true)
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // This segment is a clickable span without underline that opens the user
                    // agreement page; the one further down opens the privacy policy.
                    setClickSpan(DeviceInfoService.LOCATOR.get().getVersionCode(context), false) {
                        AgreementPages.openUserAgreement(context)
                    }
                    setFontSize(13, true)
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setForegroundColor(ResourceUtil.getColor(context, R.color.bg))
                    setFontSize(13, true)
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setClickSpan(DeviceInfoService.LOCATOR.get().getVersionCode(context), false) {
                        AgreementPages.openPrivacyPolicy(context)
                    }
                    setFontSize(13, true)
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setForegroundColor(ResourceUtil.getColor(context, R.color.bg))
                    setFontSize(13, true)
                }.create()

                // Kept in a local so the second page can relabel it; its click listener is never
                // replaced, so agreeing from either page takes the same path.
                val agreeView = dialog.findViewById<QMUIRoundButton>(R.id.d8)?.apply {
                    setText(R.string.a2)
                }?.apply {
                    setOnClickListener(object : ClickListener() {
                        override fun onClicked(view: View) {
                            // Dismissing before the callback means the dialog is already closed
                            // when doOnAgreed runs.
                            dialog.dismiss()
                            doOnAgreed()
                        }
                    })
                }
                dialog.findViewById<TextView>(R.id.wx)?.apply {
                    setText(R.string.d3)
                }?.apply {
                    // The first decline switches to a second page; declining there closes the dialog
                    setOnClickListener(object : ClickListener() {
                        override fun onClicked(v: View) {
                            titleView?.setText(R.string.pw)
                            // A fresh SpanUtils instance, so calling create() here replaces the
                            // first page's body rather than adding to it.
                            SpanUtils.with(contentView).apply {
                                append(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppInfo.getAppName() +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                setForegroundColor(ResourceUtil.getColor(context, R.color.bg))
                                setFontSize(13, true)
                                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                setClickSpan(DeviceInfoService.LOCATOR.get().getVersionCode(context), false) {
                                    AgreementPages.openUserAgreement(context)
                                }
                                setFontSize(13, true)
                                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                setForegroundColor(ResourceUtil.getColor(context, R.color.bg))
                                setFontSize(13, true)
                                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                setClickSpan(DeviceInfoService.LOCATOR.get().getVersionCode(context), false) {
                                    AgreementPages.openPrivacyPolicy(context)
                                }
                                setFontSize(13, true)
                                appendLine()
                                appendLine()
                                append(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        activity.getString(R.string.a3) +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                setForegroundColor(ResourceUtil.getColor(context, R.color.bg))
                                setFontSize(13, true)
                            }.create()

                            // Only the label changes; tapping it still dismisses the dialog and
                            // calls doOnAgreed.
                            agreeView?.setText(R.string.a3)

                            // Inside apply, `this` is the decline view itself. Setting a new
                            // listener replaces the current one, so the page switch happens
                            // exactly once and every later tap takes the dismiss path.
                            setText(R.string.d4)
                            setOnClickListener(object : ClickListener() {
                                override fun onClicked(v: View) {
                                    dialog.dismiss()
                                    doOnDisagreed()
                                }
                            })
                        }
                    })
                }
            }

            /**
             * Returns no header; the whole UI comes from the content layout set below.
             */
            override fun onCreateHeaderView(dialog: CustomDialog, root: DialogRootLayout, context: Context): View? =
                null

            /**
             * Returns no footer either, because the buttons live inside the content layout.
             */
            override fun onCreateFooterView(dialog: CustomDialog, root: DialogRootLayout, context: Context): View? =
                null
        }.apply {
            setContentLayout(R.layout.a6)
            // Together with the next line, this keeps back presses and outside taps from closing
            // the dialog, so the two buttons are its in-dialog ways out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.create(R.style.fl)
    }

    /**
     * Forwards to the underlying dialog, which builds it if that has not happened yet.
     */
    override fun setOnShowListener2(listener: DialogInterface.OnShowListener) {
        dialog.setOnShowListener(listener)
    }

    override fun setOnDismissCallback(listener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(listener)
    }

    /**
     * Also forces the lazy build, so a never-shown instance reports false only after its dialog
     * exists.
     */
    override fun isShowing(): Boolean = dialog.isShowing

    override fun show() = dialog.show()

    /**
     * The companion acts as the Dialog2.Factory, so callers can get this dialog through the
     * factory type without naming the class.
     */
    companion object : Dialog2.Factory {
        override fun create(
            activity: ComponentActivity,
            doOnAgreed: () -> Unit,
            doOnDisagreed: () -> Unit,
        ): Dialog2 = ClassicPrivacyAgreementDialog(activity, doOnAgreed, doOnDisagreed)
    }
}
