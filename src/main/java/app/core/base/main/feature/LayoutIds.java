package app.core.base.main.feature;

import com.jalvirio.scanaccts.R;

/** Layouts of the main module's feature views. */
public final class LayoutIds {
    public static final int keyValueItem = R.layout.main_key_value_item;
    public static final int confirmDialog = R.layout.tb_confirm_dialog;
}
