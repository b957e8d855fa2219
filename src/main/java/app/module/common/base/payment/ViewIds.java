/*
 * Holds view ids of two layouts as constants behind a private constructor: six for the goods item
 * and ten for the retention dialog.
 */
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

    // the retention offer dialog (ReasonDialog, slice V): the goods' prices and the two pay channels
    public static final int closeButton = R.id.vipv_close_button;
    public static final int confirmButton = R.id.vipv_confirm_button;
    /**
     * originalPrice and unitPrice each have an Alt id. Each Alt id is a separate view id, so
     * looking up or updating one view does not reach its twin.
     */
    public static final int originalPrice = R.id.vipv_original_price;
    public static final int originalPriceAlt = R.id.vipv_original_price_alt;
    public static final int price = R.id.vipv_price;
    public static final int unitPrice = R.id.vipv_unit_price;
    public static final int unitPriceAlt = R.id.vipv_unit_price_alt;
    /**
     * optionGroup sits beside the two option ids that follow, so selection can be read either from
     * the group or from each option by its own id.
     */
    public static final int optionGroup = R.id.vipv_option_group;
    public static final int firstOption = R.id.vipv_first_option;
    public static final int secondOption = R.id.vipv_second_option;
}
