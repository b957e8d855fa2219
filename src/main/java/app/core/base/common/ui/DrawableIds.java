package app.core.base.common.ui;

import com.jalvirio.scanaccts.R;

/** Drawables of the input and message dialogs. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int dialogBackground = R.drawable.tb_dialog_background;
}
