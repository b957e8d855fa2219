/*
 * Base for non-cancelable, full-width permission dialogs whose content comes from a view binding.
 * Subclasses fill the view in setupContent, which onCreate calls. They report through
 * notifyGranted or notifyDenied to the callback set with setCallback, or start a request with
 * requestPermissions, whose result goes to the callback passed there through
 * CallbackPermissionListener.
 */
package app.feature.common.core.component.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import rosrtca.usraae.ast.rrra;

import ui.binding.BindingContract;

public abstract class PermissionDialog<T extends BindingContract> extends Dialog {
    public PermissionCallback callback;
    public final T binding;

    public PermissionDialog(Activity activity, T binding) {
        super(activity, 0);
        this.binding = binding;
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The back key is consumed so the dialog cannot be closed with it
        setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });

        setContentView(binding.getRoot());

        Window window = getWindow();
        // The window background is cleared so only the bound layout draws. The dialog spans the
        // full width, sizes its height to its content and dims what is behind it to 0.7.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void show() {
        // Without an explicit owner, the context chain is unwrapped through
        // ContextWrapper.getBaseContext until an Activity is found or the chain ends.
        Activity owner = getOwnerActivity();
        if (owner == null) {
            Context context = getContext();
            while (context != null) {
                if (context instanceof Activity) {
                    owner = (Activity)context;
                    break;
                } else if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper)context).getBaseContext();
                } else {
                    context = null;
                }
            }
        }

        // Showing is silently skipped when no live Activity is found, which avoids window-token
        // errors from a finishing or destroyed owner.
        if (owner != null && !owner.isFinishing() && !owner.isDestroyed()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismiss does nothing when the dialog is not showing, and any throwable raised while
        // dismissing is swallowed.
        try {
            if (this.isShowing()) {
                super.dismiss();
            }
        } catch (Throwable ignored) {
        }

    }

    public abstract void setupContent(T binding, Bundle bundle);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupContent(binding, savedInstanceState);
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the notify methods, this request's result goes to the callback argument, not to the
     * one stored by setCallback.
     */
    public final void requestPermissions(PermissionCallback callback, String... permissions) {
        rrra permissionRequest = rrra.rosrtca(getContext());
        permissionRequest.Ta(permissions);
        permissionRequest.nTn(new CallbackPermissionListener(callback));
    }

    public final void notifyGranted() {
        PermissionCallback callback = this.callback;
        if (callback != null) {
            callback.onGranted();
        }

    }

    public final void notifyDenied() {
        PermissionCallback callback = this.callback;
        if (callback != null) {
            callback.onDenied();
        }

    }

    public static void dispatchResult(PermissionCallback callback, List permissions, boolean allGranted) {
        if (allGranted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }

    }
}
