/*
 * Ids of the views on the detail and score screens. They cover the name, phone, address, state and
 * note fields, the score view, a container, and three separate back or close controls:
 * BACK_BUTTON, CLOSE_ICON and CLOSE_BUTTON.
 */
package app.common.ui.core.res;

import com.jalvirio.scanaccts.R;

/** View ids of the detail and score screens. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int NAME_VIEW = R.id.tb_name_view;
    public static final int PHONE_VIEW = R.id.tb_phone_view;
    public static final int ADDRESS_VIEW = R.id.tb_address_view;
    public static final int STATE_VIEW = R.id.tb_state_view;
    public static final int NOTE_VIEW = R.id.tb_note_view;
    public static final int BACK_BUTTON = R.id.tb_back_button;
    public static final int CLOSE_ICON = R.id.tb_close_icon;
    public static final int SCORE_VIEW = R.id.tb_score_view;
    public static final int CLOSE_BUTTON = R.id.tb_close_button;
    public static final int CONTAINER = R.id.tb_container;
}
