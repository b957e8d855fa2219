package common.app.main.module.ui.kit;

import com.jalvirio.scanaccts.R;

/** Resources of the UI kit. */
public final class ResourceIds {
    /** Theme of the kit's centred dialogs. */
    public static final int dialog = R.style.KitDialog;
}
