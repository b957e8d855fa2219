/*
 * Shows an agreement prompt that the user can't cancel, whose title is built from styled text
 * spans. Its link spans open the agreement URL in a web view. Confirming dismisses the dialog and
 * then runs onConfirm, while cancel only dismisses it. An analytics event is sent each time the
 * dialog is created.
 */
package trade.intelligence.scanning.matrix.payment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import app.core.stats.crash.event.AltPayloadBundle
import feature.host.main.app.setup.StringDecoder
import app.base.core.lib.common.AgreementLinks
import feature.host.main.app.ui.ColorIds
import app.base.core.lib.common.R
import app.core.base.common.support.dialog.SizedDialog
import app.base.core.lib.manager.ChatManager
import defPackage.WebViewActivity
import sdk.base.core.AppSdk
import ui.click.core.ext.setDebouncedClick

class AgreementDefaultCheckDialog(context: Context, val onConfirm: () -> Unit) :
    SizedDialog(
        context,
        LayoutInflater.from(context).inflate(R.layout.dialog_agreement_check, FrameLayout(context)),
        -1,
        -1,
        0,
        0.7f,
    ) {

    /**
     * Every link span calls this, so each one opens the same URL from AgreementLinks in
     * WebViewActivity.
     */
    private fun openAgreement() {
        val link = AgreementLinks.getAgreementUrl()
        WebViewActivity.LAUNCHER.launch(context, link)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event is sent on every onCreate, so a dialog that is created again reports it again.
        val payloadBundle = AltPayloadBundle()
        payloadBundle.setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        payloadBundle.build().send()

        // Neither an outside tap nor the back key closes the dialog, so the user leaves through
        // the cancel or agree button.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val titleTextView = findViewById<TextView>(R.id.tv_agreement)
        val spanUtils = SpanUtils.with(titleTextView)
        spanUtils.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(ContextCompat.getColor(context, ColorIds.textColor))
            .setFontSize(16, true)
        spanUtils.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setClickSpan(ContextCompat.getColor(context, ColorIds.linkColor), false) { openAgreement() }
            .setFontSize(16, true)

        // When the locator reports isEnabled as true, only the first text-and-link pair is shown.
        // Otherwise a second pair is appended, and its link opens the same agreement URL.
        val isNaverOnly = ChatManager.locator.get().isEnabled
        if (!isNaverOnly) {
            spanUtils.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(context, ColorIds.textColor))
                .setFontSize(16, true)
            spanUtils.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setClickSpan(ContextCompat.getColor(context, ColorIds.linkColor), false) { openAgreement() }
                .setFontSize(16, true)
        }

        // Applies every span appended so far to titleTextView, so it must come after the last
        // append call.
        spanUtils.create()
        setDebouncedClick(findViewById(R.id.btn_cancel)) { dismiss() }
        // The dialog is dismissed before onConfirm runs, so the callback runs after this dialog
        // has been told to close.
        setDebouncedClick(findViewById(R.id.btn_agree)) {
            dismiss()
            onConfirm.invoke()
        }
    }
}
