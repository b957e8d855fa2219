/*
 * Holds the R.id values of the title bar's views; by the ids they hold, iconPlay is the title text
 * and iconBell the right icon.
 */
package toolsbox.resources.values.ids;

import com.jalvirio.scanaccts.R;

/** View ids of the title bar. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int iconLeft = R.id.tb_title_left;
    public static final int iconPlay = R.id.tb_title_text;
    public static final int textRight = R.id.tb_title_right_text;
    public static final int iconBell = R.id.tb_title_right_icon;
    public static final int divider = R.id.tb_title_divider;
}
