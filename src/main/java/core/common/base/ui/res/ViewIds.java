package core.common.base.ui.res;

/** View ids of the common ui module's screens. */
public final class ViewIds {
    // heart_rate_guide: the guide's confirm and back buttons
    public static final int confirmButton = com.jalvirio.scanaccts.R.id.heart_rate_guide_confirm;
    public static final int backButton = com.jalvirio.scanaccts.R.id.heart_rate_guide_back;
}
