/*
 * Abstract dialog that lets the user edit one integer kept in preferences through PrefsHelper.
 * onCreate fills the field with the saved value, or 150 when none is saved. Confirm parses and
 * stores the text, then calls the subclass hook onValueSaved; cancel just closes. Subclasses
 * implement onValueSaved to react to the new value.
 */
package app.core.base.common.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.core.base.common.ui.DrawableIds;
import app.support.kit.core.res.LayoutIds;
import app.core.base.common.ui.ViewIds;
import feature.host.main.app.setup.StringDecoder;

import java.util.Objects;

public abstract class NumberInputDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public EditText inputField;

    public abstract void onValueSaved();

    public NumberInputDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button saves; any other click, such as cancel, falls through to dismiss
        // without touching preferences.
        if (v.getId() == ViewIds.confirmButton) {

            // Empty input shows a short toast and returns before dismiss, so the dialog stays open
            // for another try.
            if (inputField.getText().toString().isEmpty()) {
                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
            // parseInt accepts only a whole number in int range; text such as 3000000000 throws
            // NumberFormatException out of onClick before anything is stored.
            PrefsHelper.put(activity,StringDecoder.decode(new byte[]{}, new byte[]{}) , Integer.parseInt(inputField.getText().toString()));
            this.onValueSaved();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.numberInputDialog);
        findViewById(ViewIds.confirmButton).setOnClickListener(this);
        findViewById(ViewIds.cancelButton).setOnClickListener(this);
        inputField = (EditText) findViewById(ViewIds.numberInput);
        // The default is an Integer, so PrefsHelper.get takes its getInt branch and returns an
        // Integer, which the cast unboxes; with nothing saved, the field shows 150.
        int value = (int) PrefsHelper.get(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
        inputField.setText(value + "");

        this.setCancelable(false);

        this.setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(DrawableIds.dialogBackground);
        Objects.requireNonNull(getWindow()).setAttributes(lp);
    }
}
