/*
 * Holds fourteen view ids of the smart distance screens as constants; every value is an R.id,
 * whatever the holder's name says. The private constructor prevents instances.
 */
package app.resources.generated.ids;

import com.jalvirio.scanaccts.R;

/** View ids of the smart distance screens. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int heightValue = R.id.tb_sd_height_value;
    public static final int iconLink = R.id.tb_sd_icon_link;
    public static final int pitchText = R.id.tb_sd_pitch_text;
    public static final int shutterButton = R.id.tb_sd_shutter_button;
    public static final int cameraContainer = R.id.tb_sd_camera_container;
    public static final int iconHome = R.id.tb_sd_icon_home;
    public static final int debugView = R.id.tb_sd_debug_view;
    public static final int resultButton = R.id.tb_sd_result_button;
    public static final int heightView = R.id.tb_sd_height_view;
    /**
     * The start and end pitch views have separate ids from each other and from pitchText, so each
     * of these views is looked up on its own.
     */
    public static final int endPitchView = R.id.tb_sd_end_pitch_view;
    public static final int startPitchView = R.id.tb_sd_start_pitch_view;
    public static final int distanceView = R.id.tb_sd_distance_view;
    public static final int resultView = R.id.tb_sd_result_view;
    public static final int backButton = R.id.tb_sd_back_button;
}
