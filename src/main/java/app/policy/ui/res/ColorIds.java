package app.policy.ui.res;

import com.jalvirio.scanaccts.R;

/** Colours of the policy page. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int title = R.color.policy_title;
    public static final int link = R.color.policy_link;
}
