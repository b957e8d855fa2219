package app.main.module.core.vip.goods

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.jalvirio.scanaccts.R
import core.common.android.kit.ui.BaseDialog
import sdk.cloud.config.CloudConfigs
import trade.intelligence.scanning.matrix.payment.api.VipGoods

/**
 * Retention offer shown when the user leaves the purchase page without VIP: the offered goods and one
 * confirm button. Confirm hands the pay channel to [onPay]; closing calls [onExit].
 */
class RetentionDialog(
    context: Context,
    private val goods: VipGoods,
    private val onPay: (String) -> Unit,
    private val onExit: () -> Unit,
) : BaseDialog(
    context,
    LayoutInflater.from(context).inflate(R.layout.vipb_dialog_retention, FrameLayout(context), false),
    false
) {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.vipb_ret_goods_name).text = goods.goodsName
        findViewById<TextView>(R.id.vipb_ret_price).text = goods.price
        findViewById<TextView>(R.id.vipb_ret_ori_price).apply {
            text = goods.oriPrice
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        findViewById<View>(R.id.vipb_ret_close).setOnClickListener {
            dismiss()
            onExit()
        }
        findViewById<View>(R.id.vipb_ret_confirm).setOnClickListener {
            dismiss()
            onPay(payChannel())
        }
    }

    /** Pay channel of the retention offer (cloud config; the web checkout channel by default). */
    private fun payChannel(): String =
        CloudConfigs.reader.getString("vip_retention_pay_channel", null) ?: DEFAULT_PAY_CHANNEL

    companion object {
        const val DEFAULT_PAY_CHANNEL = "43"
    }
}
