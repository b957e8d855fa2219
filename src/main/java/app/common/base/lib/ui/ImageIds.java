/*
 * Drawable ids for goods page 2: an on and off icon pair and three tags, a to c. The private
 * constructor stops instances.
 */
package app.common.base.lib.ui;

import com.jalvirio.scanaccts.R;

/** Images of the goods page 2. */
public final class ImageIds {
    private ImageIds() {
    }

    public static final int iconOn = R.drawable.vipb_icon_on;
    public static final int iconOff = R.drawable.vipb_icon_off;
    public static final int tagA = R.drawable.vipb_tag_a;
    public static final int tagB = R.drawable.vipb_tag_b;
    public static final int tagC = R.drawable.vipb_tag_c;
}
