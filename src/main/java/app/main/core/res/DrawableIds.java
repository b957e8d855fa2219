/*
 * Holds eleven view ids used by the tool screens; every value is an R.id constant, whatever the
 * holder's name says. They cover the camera preview texture, title bars, icons, the pitch text and
 * two seek bars, one vertical and one horizontal. The private constructor prevents instances.
 */
package app.main.core.res;

import com.jalvirio.scanaccts.R;

/** View ids of the tool screens (protractor, ruler, spirit level, help). */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int previewTexture = R.id.tb_preview_texture;
    public static final int iconBook = R.id.tb_icon_book;
    public static final int iconAlert = R.id.tb_icon_alert;
    public static final int toolTitleBar = R.id.tb_tool_title_bar;
    public static final int helpTitleBar = R.id.tb_help_title_bar;
    public static final int iconUser = R.id.tb_icon_user;
    public static final int iconClock = R.id.tb_icon_clock;
    public static final int pitchValueText = R.id.tb_pitch_value_text;
    public static final int iconDoc = R.id.tb_icon_doc;
    public static final int verticalSeekBar = R.id.tb_vertical_seek_bar;
    public static final int horizontalSeekBar = R.id.tb_horizontal_seek_bar;
}
