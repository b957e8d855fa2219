package module.common.base.core.feature;

import com.jalvirio.scanaccts.R;

/** Layouts of the goods lists and the goods offer dialog. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int itemVipGoods = R.layout.vipv_item_goods;
    public static final int itemVipGoodsCard = R.layout.vipv_item_goods_card;
    public static final int dialogGoodsOffer = R.layout.vipv_dialog_goods_offer;
}
