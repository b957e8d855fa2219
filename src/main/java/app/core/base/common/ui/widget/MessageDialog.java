/*
 * A modal message dialog whose close and OK buttons both just dismiss it. Back press and outside
 * taps cannot cancel it, and its window is widened to full width, centred, and given the shared
 * dialog background.
 */
package app.core.base.common.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.core.base.common.ui.DrawableIds;
import app.support.kit.core.res.LayoutIds;
import app.core.base.common.ui.ViewIds;

import java.util.Objects;

public class MessageDialog extends Dialog implements View.OnClickListener {
    public MessageDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.messageDialog);
        findViewById(ViewIds.messageCloseButton).setOnClickListener(this);
        findViewById(ViewIds.messageOkButton).setOnClickListener(this);
        this.setCancelable(false);

        this.setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        // The attributes object is edited and then passed back with setAttributes at the end,
        // which is what makes the full-width setting take effect.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(DrawableIds.dialogBackground);
        Objects.requireNonNull(getWindow()).setAttributes(lp);
    }
}
