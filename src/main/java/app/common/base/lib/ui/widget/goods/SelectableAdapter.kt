package app.common.base.lib.ui.widget.goods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.module.common.base.payment.DrawableIds
import app.module.common.base.payment.LayoutIds
import app.module.common.base.payment.ViewIds
import trade.intelligence.scanning.matrix.payment.api.VipGoods

/** Goods list with one selected item; [updateSelection] is told which goods is selected when it is bound. */
abstract class SelectableAdapter : BaseQuickAdapter<VipGoods, BaseViewHolder>(LayoutIds.itemVipGoods) {

    var selectedPosition = 0
        private set

    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun selectedGoods(): VipGoods? = data.getOrNull(selectedPosition)

    open fun updateSelection(data: VipGoods, adapterPosition: Int) {}

    override fun convert(holder: BaseViewHolder, item: VipGoods) {
        val position = holder.bindingAdapterPosition
        val selected = position == selectedPosition
        holder.setBackgroundResource(
            ViewIds.goodsContainer,
            if (selected) DrawableIds.goodsSelected else DrawableIds.goodsNormal
        )
        holder.setText(ViewIds.goodsName, item.goodsName)
        holder.setText(ViewIds.goodsPrice, item.price)
        holder.setText(ViewIds.goodsOriPrice, item.oriPrice)
        holder.setText(ViewIds.goodsEveryPrice, item.extra?.everyPrice ?: item.everyPrice ?: "")
        holder.setText(ViewIds.goodsTag, item.extra?.tag ?: item.tag ?: "")
        holder.setGone(ViewIds.goodsTag, (item.extra?.tag ?: item.tag).isNullOrEmpty())
        if (selected) updateSelection(item, position)
    }
}
