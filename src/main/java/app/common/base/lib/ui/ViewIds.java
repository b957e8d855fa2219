/*
 * Ids of goods page 2: two radio buttons and the vipb2_banner view, exposed as recyclerView.
 */
package app.common.base.lib.ui;

import com.jalvirio.scanaccts.R;

/** Views of the goods page 2. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int radioA = R.id.vipb2_radio_a;
    public static final int radioB = R.id.vipb2_radio_b;
    public static final int recyclerView = R.id.vipb2_banner;
}
