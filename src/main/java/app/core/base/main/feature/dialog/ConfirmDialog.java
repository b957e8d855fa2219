/*
 * Shows a non-cancelable dialog pinned to the top of the screen with a title, message and icon.
 * Tapping the content confirms and the close icon dismisses. The constructor inflates the layout,
 * then onCreate sets the window placement before bindViews fills the views and wires the clicks. A
 * Listener, if set, hears show, confirm and, from onStop, dismissal along with whether confirm was
 * tapped. showAutoDismiss shows the dialog and closes it after three seconds.
 */
package app.core.base.main.feature.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import feature.host.main.app.setup.StringDecoder;
import app.client.main.core.common.DimenIds;
import app.core.base.main.feature.LayoutIds;
import app.client.main.core.common.MessageIds;
import app.client.main.core.common.ResourceIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import widgets.view.base.dialog.common.BaseDialog;

public final class ConfirmDialog extends BaseDialog {
    public final Activity activity;
    public final String title;
    public final String message;
    public final int iconRes;
    public boolean confirmed;
    public Listener listener;
    public View contentView;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Default-argument bridge: bit 8 of mask means the icon was omitted.
    public ConfirmDialog(Activity activity, String title, String message,
            int iconRes, int mask, DefaultConstructorMarker marker) {
        // With that bit set, for example mask 8 or 9, the passed iconRes is ignored and
        // DimenIds.defaultIcon is used instead.
        this(activity, title, message, ((mask & 8) != 0) ? DimenIds.defaultIcon : iconRes);
    }

    public ConfirmDialog(Activity activity, String title, String message, int iconRes) {
        super(activity, MessageIds.messageAltId);
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        // The layout is inflated with no parent, so its root layout parameters are not applied,
        // and onCreate sizes the window instead.
        contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.confirmDialog, null);
    }

    public static final void onCloseClick(ConfirmDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onConfirmClick(ConfirmDialog dialog, View view) {
        // The flag stays true for the rest of this dialog's life and is what onStop reports to the
        // listener. Confirming does not dismiss the dialog by itself.
        dialog.confirmed = true;
        Listener listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Left empty so the back button does not close the dialog. Together with setCancelable(false)
     * in onCreate, the dialog closes only when dismiss is called.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = this.contentView;
        Intrinsics.checkNotNull(content);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams attrs = window2 == null ? null : window2.getAttributes();
        if (attrs != null) {
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which give full screen width
            // and a height fitted to the content.
            attrs.width = -1;
        }
        if (attrs != null) {
            attrs.height = -2;
        }
        if (attrs != null) {
            // Flags value 8 is FLAG_NOT_FOCUSABLE. Assigning it replaces every flag the window
            // already had instead of adding to them.
            attrs.flags = 8;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(attrs);
        }
        Window window4 = getWindow();
        if (window4 != null) {
            window4.setWindowAnimations(MessageIds.messageId);
        }
        setCanceledOnTouchOutside(false);
        // This must run after setContentView, because bindViews looks up its views with
        // findViewById on the dialog.
        bindViews();
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Dismissing is skipped while the owning activity is finishing or destroyed, and also when
        // the dialog is not showing. Late calls, such as the delayed auto-dismiss, therefore do
        // nothing in those states.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (isShowing()) {
                super.dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        Listener listener = this.listener;
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Listener listenerApply = this.listener;
        if (listenerApply != null) {
            listenerApply.onDismiss(confirmed);
        }
    }

    public final void showAutoDismiss() {
        if (!isShowing()) {
            show();
            // The delayed close runs on the main looper after 3000 ms and checks isShowing again,
            // so a dialog already closed is left alone. Nothing is scheduled if the dialog was
            // showing when this method was called.
            new Handler(Looper.getMainLooper()).postDelayed(() -> dismissIfShowing(this), 3000L);
        }
    }

    public static final void dismissIfShowing(ConfirmDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void bindViews() {
        TextView textView = (TextView) findViewById(ResourceIds.titleId);
        TextView textView2 = (TextView) findViewById(ResourceIds.subtitleId);
        boolean z;
        // An empty title or message leaves the layout's own text in place instead of setting blank
        // text.
        if (this.title.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z && textView != null) {
            textView.setText(this.title);
        }
        if (this.message.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z && textView2 != null) {
            textView2.setText(this.message);
        }

        ImageView closeView = (ImageView) findViewById(ResourceIds.closeId);
        if (closeView != null) {
            closeView.setOnClickListener(v -> onCloseClick(this, v));
        }
        ImageView iconView = (ImageView) findViewById(ResourceIds.iconId);
        if (iconView != null) {
            iconView.setImageDrawable(getContext().getDrawable(this.iconRes));
        }
        View content = this.contentView;
        if (content != null) {
            // The click listener sits on the whole content root, so a tap anywhere that no child
            // handles confirms the dialog. A tap on the close icon is handled by that icon
            // instead.
            content.setOnClickListener(v -> onConfirmClick(this, v));
        }
    }

    public interface Listener {
        void onConfirm();

        void onDismiss(boolean confirmed);

        void onShow();
    }
}
