/*
 * Reacts to a tap in the shared selectable goods list by refreshing the owning activity's price
 * text, icon and badge through its companion accessors. The price comes from the activity's
 * current selectedGoods, not from data. Position 0 gets the "on" icon and a visible badge; every
 * other position gets the "off" icon and no badge.
 */
package defPackage

import android.view.View
import app.common.base.lib.ui.ImageIds
import module.common.base.core.feature.goods.offer.SelectableGoodsAdapter
import trade.intelligence.scanning.matrix.payment.api.VipGoods

class GoodsAdapter(private val activity: VipGoodsActivity2) : SelectableGoodsAdapter() {

    override fun onGoodsSelected(data: VipGoods, adapterPosition: Int) {
        VipGoodsActivity2.getBinding(activity).priceText.text = VipGoodsActivity2.getSelectedGoods(activity)?.price
        if (adapterPosition == 0) {
            VipGoodsActivity2.getBinding(activity).iconImage.setImageResource(ImageIds.iconOn)
            VipGoodsActivity2.getBinding(activity).badgeView.visibility = View.VISIBLE
        } else {
            VipGoodsActivity2.getBinding(activity).iconImage.setImageResource(ImageIds.iconOff)
            VipGoodsActivity2.getBinding(activity).badgeView.visibility = View.GONE
        }
    }
}
