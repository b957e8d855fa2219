/*
 * Base activity for a permission screen that reports its outcome to a callback handed over before
 * launch. Launcher stores that callback in the static pendingCallback and starts the activity. The
 * subclass then calls notifyGranted or notifyDenied, which read the stored callback, or runs
 * requestPermissions, whose result reaches its own callback through PermissionListener and
 * dispatchResult.
 */
package app.feature.common.core.component.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseBindingActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rosrtca.usraae.ast.rrra;

import ui.binding.BindingContract;

public abstract class PermissionActivity<T extends BindingContract> extends BaseBindingActivity<T> {
    public static final Launcher launcher = new Launcher(null);
    /**
     * Shared by all instances, so only one launch's callback is held at a time; a later launch
     * replaces it, and the notify methods read it without clearing it.
     */
    public static final AtomicReference<PermissionCallback> pendingCallback = new AtomicReference<>();

    public static final void dispatchResult(PermissionCallback callback, List permissions, boolean allGranted) {
        if (allGranted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public static final AtomicReference getPendingCallback() {
        return pendingCallback;
    }

    public final void notifyDenied() {
        PermissionCallback callback = pendingCallback.get();
        if (callback != null){
            callback.onDenied();
        }
    }

    /**
     * The result of this request goes to the callback passed here, independent of pendingCallback.
     */
    public final void requestPermissions(PermissionCallback callback, String... permissions) {
        rrra permissionRequest = rrra.rosrtca(this);
        permissionRequest.Ta(Arrays.copyOf(permissions, permissions.length));
        permissionRequest.nTn(new PermissionListener(callback));
    }

    public final void notifyGranted() {
        PermissionCallback callback = pendingCallback.get();
        if (callback != null){
            callback.onGranted();
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context, Class<? extends PermissionActivity<?>> activityClass, Bundle extras, PermissionCallback callback) {
            // The callback is stored before startActivity, so it is in place by the time the new
            // activity can call the notify methods.
            PermissionActivity.getPendingCallback().set(callback);
            Intent intent = new Intent(context, activityClass);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an Application.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (extras != null) {
                intent.putExtras(extras);
            }
            context.startActivity(intent);
        }
    }
}
