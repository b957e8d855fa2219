/*
 * Ids of the input and message dialogs. The input dialogs have confirm and cancel buttons with a
 * number input, plus a single-button variant with its own input; the message dialog has close and
 * OK buttons.
 */
package app.core.base.common.ui;

import com.jalvirio.scanaccts.R;

/** View ids of the input and message dialogs. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int confirmButton = R.id.tb_confirm_button;
    public static final int cancelButton = R.id.tb_cancel_button;
    public static final int numberInput = R.id.tb_number_input;
    public static final int singleConfirmButton = R.id.tb_single_confirm_button;
    public static final int singleInput = R.id.tb_single_input;
    public static final int messageCloseButton = R.id.tb_message_close_button;
    public static final int messageOkButton = R.id.tb_message_ok_button;
}
