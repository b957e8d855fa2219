/*
 * Gathers layout resource ids as constants, so callers reach them through one class.
 */
package core.common.android.kit.ui;

import com.jalvirio.scanaccts.R;

/** Layouts of the payment dialogs. */
public final class LayoutIds {
    /**
     * Private, so the class is never instantiated.
     */
    private LayoutIds() {
    }

    public static final int dialogMineLuckyUser = R.layout.vipb_dialog_lucky_user;
    public static final int dialogPurchaseAgreement = R.layout.vipb_dialog_purchase_agreement;
}
