/*
 * Gathers the view ids of the goods item layouts and the goods offer dialog in one place, so
 * callers can use short constant names instead of R.id entries. Each constant aliases one R.id
 * value and holds no logic.
 */
package module.common.base.core.feature;

import com.jalvirio.scanaccts.R;

/** Views of the goods items and the goods offer dialog. */
public final class ViewIds {
    /**
     * The private constructor keeps this class a pure holder of constants.
     */
    private ViewIds() {
    }

    public static final int itemLayout = R.id.vipv_item_layout;
    public static final int goodsName = R.id.vipv_goods_name;
    public static final int goodsDesc = R.id.vipv_goods_desc;
    public static final int tips = R.id.vipv_tips;
    public static final int tag = R.id.vipv_goods_tag;
    public static final int priceLabel = R.id.vipv_price_label;
    public static final int price = R.id.vipv_price;
    public static final int oriPrice = R.id.vipv_ori_price;
    public static final int everyPrice = R.id.vipv_every_price;
    public static final int offerText = R.id.vipv_offer_text;
    public static final int selectedPrice = R.id.vipv_selected_price;
    public static final int selectedName = R.id.vipv_selected_name;
    public static final int tipText = R.id.vipv_tip_text;
    public static final int purchaseButton = R.id.vipv_purchase_button;
    public static final int confirmButton = R.id.vipv_confirm_button;
    public static final int closeButton = R.id.vipv_close_button;
}
