/*
 * Builds a title-less dialog around a caller-supplied view and applies the stored width, height
 * and dim amount to its window each time it is shown. The constructor calls setup() so the content
 * view is attached before any show. show() returns without showing unless the context is an
 * Activity that is neither finishing nor destroyed, and dismiss() tolerates being called when
 * nothing is showing.
 */
package app.core.base.common.support.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class SizedDialog extends Dialog {

    public final Context context;
    public final View view;
    /**
     * Sizes are window layout values in pixels or layout constants (-2 is wrap_content); being
     * non-final, a change takes effect at the next show().
     */
    public int width;
    public int height;
    public final float dimAmount;

    public SizedDialog(Context context, View view, int width, int height, int themeResId, float dimAmount) {
        super(context, themeResId);
        this.context = context;
        this.view = view;
        this.width = width;
        this.height = height;
        this.dimAmount = dimAmount;

        setup();
    }

    // Each bit set in mask replaces that argument by its default: wrap_content size, theme 0, dim 0.7
    public SizedDialog(Context context, View view, int width, int height, int themeResId, float dimAmount, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1 and 2 are not tested, so context and view are used as passed; e.g. mask 0x24
        // gives wrap_content width and dim 0.7 with the given height and theme.
        this(context, view, (mask & 4) != 0 ? -2 : width, (mask & 8) != 0 ? -2 : height,
                (mask & 0x10) != 0 ? 0 : themeResId, (mask & 0x20) != 0 ? 0.7F : dimAmount);
    }

    public final void setup() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    @Override
    public void dismiss() {
        // Exceptions from super.dismiss() are swallowed, so dismissing after the window is gone
        // does not crash the caller.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void show() {
        // A non-Activity context, such as an application context, makes show() return silently.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) return;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (isShowing()) {
                dismiss();
            }
            Window window = getWindow();
            if (window == null) return;
            // The attributes are written before super.show() so the dialog opens at the stored
            // size and dim.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.width = width;
            params.height = height;
            window.setAttributes(params);
            super.show();
        }
    }
}
