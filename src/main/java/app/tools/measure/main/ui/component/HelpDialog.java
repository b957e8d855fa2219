package app.tools.measure.main.ui.component;

import android.app.Activity;

import app.core.base.common.ui.widget.MessageDialog;

/** The measure screen's help: the message dialog beside its input dialogs, showing how to measure. */
public class HelpDialog extends MessageDialog {
    public HelpDialog(Activity activity) {
        super(activity);
    }
}
