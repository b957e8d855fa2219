/*
 * Abstract dialog with one numeric field and a single confirm button; confirm saves the value
 * through PrefsHelper and calls the subclass hook onValueSaved. The field starts with the stored
 * value, or 100 when none is saved. The dialog cannot be cancelled and only confirm is wired, so
 * it closes only after a non-empty value is saved.
 */
package app.core.base.common.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.support.kit.core.res.LayoutIds;
import app.core.base.common.ui.ViewIds;
import feature.host.main.app.setup.StringDecoder;

public abstract class SingleInputDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public EditText inputField;

    public abstract void onValueSaved();

    public SingleInputDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text shows a toast and leaves the dialog open; non-numeric or out-of-range text
        // makes parseInt throw NumberFormatException before anything is saved.
        if (!inputField.getText().toString().isEmpty()) {
            PrefsHelper.put(activity,StringDecoder.decode(new byte[]{},new byte[]{}) , Integer.parseInt(inputField.getText().toString()));
            this.onValueSaved();
            this.dismiss();
        } else {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.singleInputDialog);
        findViewById(ViewIds.singleConfirmButton).setOnClickListener(this);
        inputField = (EditText) findViewById(ViewIds.singleInput);
        // The Integer default makes PrefsHelper.get use getInt, so the cast unboxes an Integer;
        // with nothing stored, the field shows 100.
        int value = (int) PrefsHelper.get(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 100);
        inputField.setText(value + "");
        this.setCancelable(false);

        this.setCanceledOnTouchOutside(false);
    }
}
