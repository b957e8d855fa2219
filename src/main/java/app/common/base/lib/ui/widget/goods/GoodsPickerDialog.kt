package app.common.base.lib.ui.widget.goods

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvirio.scanaccts.R
import core.common.android.kit.ui.BaseDialog
import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel

/**
 * Retention picker: the goods list once more. Confirm hands the chosen goods on (auto-renew goods to
 * [purchaseCb], the others to [payCb]); closing calls [onDragClick].
 */
abstract class GoodsPickerDialog(
    context: Context,
    private val goods: List<VipGoods>,
    private val viewModel: VipViewModel,
    val payType: Int,
    val mode: Int,
) : BaseDialog(
    context,
    LayoutInflater.from(context).inflate(R.layout.vipb_dialog_goods_picker, FrameLayout(context), false),
    false
) {
    abstract fun onDragClick()

    abstract fun purchaseCb(goods: VipGoods)

    abstract fun payCb(goods: VipGoods)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = object : SelectableAdapter() {}
        findViewById<RecyclerView>(R.id.vipb_picker_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        adapter.setList(goods)
        adapter.setOnItemClickListener { _, _, position -> adapter.selectPosition(position) }
        findViewById<android.view.View>(R.id.vipb_picker_close).setOnClickListener {
            dismiss()
            onDragClick()
        }
        findViewById<android.view.View>(R.id.vipb_picker_confirm).setOnClickListener {
            val chosen = adapter.selectedGoods() ?: return@setOnClickListener
            dismiss()
            if (viewModel.hasPayMode(chosen.goodsId)) purchaseCb(chosen) else payCb(chosen)
        }
    }
}
