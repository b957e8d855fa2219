/*
 * Gathers view resource ids as constants.
 */
package core.common.android.kit.ui;

import com.jalvirio.scanaccts.R;

/** Views of the payment dialogs. */
public final class ViewIds {
    private ViewIds() {
    }

    /**
     * The field names differ from the resource names, so look these up by the constant and not the
     * id name. Ids down to ivConfirm share the vipb_lucky_ prefix.
     */
    public static final int tvAgreementTip = R.id.vipb_lucky_tip;
    public static final int tvAgreementLink = R.id.vipb_lucky_link;
    public static final int tvPayTitle = R.id.vipb_lucky_title;
    public static final int tvPrice = R.id.vipb_lucky_price;
    public static final int tvGoodsName = R.id.vipb_lucky_goods_name;
    public static final int ivAgreementCheck = R.id.vipb_lucky_check;
    public static final int ivClose = R.id.vipb_lucky_close;
    public static final int ivConfirm = R.id.vipb_lucky_confirm;
    /**
     * From here to the end, the ids share the vipb_pa_ prefix.
     */
    public static final int webAgreement = R.id.vipb_pa_web;
    public static final int tvConfirm = R.id.vipb_pa_confirm;
    public static final int ivPurchaseClose = R.id.vipb_pa_close;
    public static final int tvPriceDetail = R.id.vipb_pa_price_detail;
    public static final int tvOriginalPrice = R.id.vipb_pa_original_price;
}
