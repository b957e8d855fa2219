package app.module.common.base.payment;

import com.jalvirio.scanaccts.R;

/** Layouts of the VIP goods list. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int itemVipGoods = R.layout.vipb_item_goods;

    // the refund reason dialog (slice V)
    public static final int dialogReason = R.layout.vipv_dialog_reason;
}
