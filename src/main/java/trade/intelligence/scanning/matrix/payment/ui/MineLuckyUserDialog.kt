package trade.intelligence.scanning.matrix.payment.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import feature.host.main.app.setup.StringDecoder
import core.common.android.kit.ui.LayoutIds
import core.common.android.kit.ui.ViewIds
import app.base.core.lib.common.AgreementLinks
import app.core.base.client.ui.settings.AppSettings
import app.core.base.common.support.dialog.SizedDialog
import core.service.sdk.crash.event.ClickEvent
import core.service.sdk.crash.event.ShowEvent
import defPackage.WebViewActivity
import trade.intelligence.scanning.matrix.payment.api.VipGoods

class MineLuckyUserDialog(
    val hostContext: Context,
    private val goods: VipGoods,
    private val onAgree: () -> Unit,
    private val onCancel: () -> Unit,
) : SizedDialog(
    hostContext,
    LayoutInflater.from(hostContext).inflate(LayoutIds.dialogMineLuckyUser, FrameLayout(hostContext)),
    -1,
    -1,
    0,
    0.7f
) {
    private fun applyTextSizes() {
        val textChange: Int = AppSettings.getRetryCount()
        findViewById<TextView>(ViewIds.tvAgreementTip).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            textChange.toFloat()
        )
        findViewById<TextView>(ViewIds.tvAgreementLink).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            textChange.toFloat()
        )
        findViewById<TextView>(ViewIds.tvAgreementTip).text = AppSettings.getHost()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val showEvent = ShowEvent()
        showEvent.setEventName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        showEvent.build().report()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<TextView>(ViewIds.tvPayTitle).text =
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${goods.price}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        findViewById<TextView>(ViewIds.tvPrice).text =
            goods.price.toString()
        findViewById<TextView>(ViewIds.tvGoodsName).text =
            goods.goodsName.toString()
        val agreeView = findViewById<ImageView>(ViewIds.ivAgreementCheck)
        agreeView.isSelected = AppSettings.isKeyActive()
        agreeView.setOnClickListener {
            agreeView.isSelected = !agreeView.isSelected
        }
        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {
            val clickEvent = ClickEvent()
            clickEvent.setPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            clickEvent.setElement(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            clickEvent.setEventName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            clickEvent.build().report()
            onCancel.invoke()
            dismiss()
        }
        findViewById<ImageView>(ViewIds.ivConfirm).setOnClickListener {
            if (!findViewById<ImageView>(ViewIds.ivAgreementCheck).isSelected) {
                // Agreement not checked yet: ask first, the callback continues the payment
                AgreementDefaultCheckDialog(hostContext) {
                    findViewById<ImageView>(ViewIds.ivAgreementCheck).isSelected = true
                    val clickEvent = ClickEvent()
                    clickEvent.setPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    clickEvent.setElement(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    clickEvent.setEventName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    clickEvent.build().report()
                    onAgree.invoke()
                    dismiss()
                }.show()
            } else {
                val clickEvent = ClickEvent()
                clickEvent.setPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                clickEvent.setElement(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                clickEvent.setEventName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                clickEvent.build().report()
                onAgree.invoke()
                dismiss()
            }
        }
        findViewById<TextView>(ViewIds.tvAgreementLink).setOnClickListener {
            WebViewActivity.LAUNCHER.launch(context, AgreementLinks.getAgreementUrl())
        }
        if (!AppSettings.isActive()) {
            findViewById<ImageView>(ViewIds.ivAgreementCheck).visibility = View.GONE
            findViewById<TextView>(ViewIds.tvAgreementTip).visibility = View.GONE
            findViewById<TextView>(ViewIds.tvAgreementLink).visibility = View.GONE
        }
        applyTextSizes()
    }
}
