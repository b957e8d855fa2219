/*
 * Holds the R.id values of the decibel meter's and hanging level's views under shorter names;
 * despite the class name, none of them is a drawable.
 */
package toolbox.app.res;

import com.jalvirio.scanaccts.R;

/** View ids of the decibel meter and the hanging level. */
public final class DrawableIds {
    private DrawableIds() {
    }

    /**
     * Each field holds the id with the same suffix once the tb_decibel_ or tb_ prefix is dropped.
     */
    public static final int decibelTitleBar = R.id.tb_decibel_title_bar;
    public static final int decibelAverage = R.id.tb_decibel_average;
    public static final int decibelCurrent = R.id.tb_decibel_current;
    public static final int decibelMax = R.id.tb_decibel_max;
    public static final int decibelPointer = R.id.tb_decibel_pointer;
    public static final int iconImage = R.id.tb_icon_image;
    public static final int iconSend = R.id.tb_icon_send;
    public static final int previewTexture = R.id.tb_preview_texture;
    public static final int iconAlert = R.id.tb_icon_alert;
}
