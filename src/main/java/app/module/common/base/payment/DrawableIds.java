/*
 * Holds drawable ids for the goods item, in normal, selected and dark variants, plus one dialog
 * background. The private constructor prevents instances.
 */
package app.module.common.base.payment;

import com.jalvirio.scanaccts.R;

/** Drawables of the VIP goods item. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int goodsSelected = R.drawable.vipb_goods_selected;
    public static final int goodsNormal = R.drawable.vipb_goods_normal;
    /**
     * Among the dark ids, goodsSelectedDark and goodsNormalDark have light counterparts above,
     * while goodsTagDark and everyPriceDark exist here only in dark form.
     */
    public static final int goodsSelectedDark = R.drawable.vipb_goods_selected_dark;
    public static final int goodsNormalDark = R.drawable.vipb_goods_normal_dark;
    public static final int goodsTagDark = R.drawable.vipb_goods_tag_dark;
    public static final int everyPriceDark = R.drawable.vipb_every_price_dark;

    // the retention offer dialog (ReasonDialog, slice V)
    public static final int dialogBackground = R.drawable.vipv_dialog_background;
}
