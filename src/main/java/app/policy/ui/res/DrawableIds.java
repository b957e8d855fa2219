package app.policy.ui.res;

import com.jalvirio.scanaccts.R;

/** Drawables of the policy page. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int back = R.drawable.policy_back;
}
