/*
 * Exposes the tool box's icon and text view ids as static constants, so other code can refer to
 * those views through this class.
 */
package common.library.ui.res;

import com.jalvirio.scanaccts.R;

/** View ids of the tool box. */
public final class DrawableIds {
    private DrawableIds() {
    }

    /**
     * Each constant is fixed when the class loads and is read straight from the app's generated
     * resources.
     */
    public static final int iconCheck = R.id.tb_box_icon_check;
    public static final int iconRuler = R.id.tb_box_icon_ruler;
    public static final int iconSpirit = R.id.tb_box_icon_spirit;
    public static final int iconUpload = R.id.tb_box_icon_upload;
    public static final int iconDecibel = R.id.tb_box_icon_decibel;
    public static final int iconProtractor = R.id.tb_box_icon_protractor;
    public static final int textRuler = R.id.tb_box_text_ruler;
    public static final int iconAudio = R.id.tb_box_icon_audio;
    public static final int textSpirit = R.id.tb_box_text_spirit;
    public static final int textDecibel = R.id.tb_box_text_decibel;
    public static final int textProtractor = R.id.tb_box_text_protractor;
}
