/*
 * Gathers the resource ids of the camera measure screen's views as int constants. Each one gets a
 * short name without the tb_m2 prefix and maps one-to-one to its R.id entry.
 */
package app.tools.measure.core.base;

import com.jalvirio.scanaccts.R;

/** View ids of the camera measure screen. */
public final class ViewIds {
    /**
     * The private constructor keeps this constants holder from being instantiated outside the
     * class.
     */
    private ViewIds() {
    }

    public static final int preview_view = R.id.tb_m2_preview_view;
    public static final int container_toolbar = R.id.tb_m2_container_toolbar;
    public static final int tv_height = R.id.tb_m2_tv_height;
    public static final int btn_close = R.id.tb_m2_btn_close;
    public static final int tab_handheld = R.id.tb_m2_tab_handheld;
    public static final int icon_handheld = R.id.tb_m2_icon_handheld;
    /**
     * The handheld and tripod icons have ids of their own, separate from the handheld tab's id.
     */
    public static final int icon_tripod = R.id.tb_m2_icon_tripod;
    public static final int tv_hint = R.id.tb_m2_tv_hint;
    public static final int tv_result = R.id.tb_m2_tv_result;
    public static final int tv_sensor = R.id.tb_m2_tv_sensor;
    public static final int btn_shutter = R.id.tb_m2_btn_shutter;
    public static final int btn_save = R.id.tb_m2_btn_save;
    public static final int btn_reset = R.id.tb_m2_btn_reset;
    public static final int tab_height = R.id.tb_m2_tab_height;
    public static final int tab_left = R.id.tb_m2_tab_left;
    public static final int tab_right = R.id.tb_m2_tab_right;
}
