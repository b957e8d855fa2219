package app.module.common.base.payment;

import com.jalvirio.scanaccts.R;

/** Views of the VIP goods item. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int goodsContainer = R.id.vipb_goods_container;
    public static final int goodsTag = R.id.vipb_goods_tag;
    public static final int goodsName = R.id.vipb_goods_name;
    public static final int goodsPrice = R.id.vipb_goods_price;
    public static final int goodsOriPrice = R.id.vipb_goods_ori_price;
    public static final int goodsEveryPrice = R.id.vipb_goods_every_price;
}
