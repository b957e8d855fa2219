/*
 * Gives the height and distance measure screen's view ids short names by copying each
 * tb_m1-prefixed R.id value into a constant.
 */
package app.tools.measure.main.ui;

import com.jalvirio.scanaccts.R;

/** View ids of the height and distance measure screen. */
public final class ViewIds {
    /**
     * The private constructor keeps this constants holder from being instantiated outside.
     */
    private ViewIds() {
    }

    public static final int base_distance = R.id.tb_m1_base_distance;
    public static final int result = R.id.tb_m1_result;
    public static final int angle = R.id.tb_m1_angle;
    public static final int toggle = R.id.tb_m1_toggle;
    public static final int camera_container = R.id.tb_m1_camera_container;
    public static final int hint = R.id.tb_m1_hint;
    public static final int help = R.id.tb_m1_help;
    public static final int back = R.id.tb_m1_back;
}
