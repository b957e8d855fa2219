/*
 * Chooses which of two screens presents a permission request, using a timestamp kept in SPUtils
 * preferences under a decoded file name and key. Both routes receive the same ForwardingCallback
 * built from the caller's lambdas.
 */
package app.feature.common.core.component.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.blankj.utilcode.util.SPUtils;
import rosrtca.usraae.ast.rrra;

public final class InterstitialGate {
    public static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lastShownKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final InterstitialGate INSTANCE = new InterstitialGate();

    public final boolean hasPermissions(Context context, String... permissions) {

        // The varargs array is copied with Arrays.copyOf before being passed on, so the callee
        // does not hold the caller's array.
        return rrra.Tseeens(context, Arrays.copyOf(permissions, permissions.length));
    }

    public final void showAd(Activity activity, Class<? extends PermissionActivity<?>> activityClass, Bundle extras, PermissionDialog<?> dialog, Function0<Unit> onGranted, Function0<Unit> onDenied) {

        PermissionCallback callback = new ForwardingCallback(onGranted, onDenied);
        // A missing entry reads as 0, so the first call always sees more than 86,400,000 ms
        // elapsed and takes the dialog route.
        long lastTime = SPUtils.getInstance(prefsName).getLong(lastShownKey, 0L);
        // The dialog is shown at most once per 24 hours; otherwise the permission screen is opened
        if (System.currentTimeMillis() - lastTime > TimeUnit.HOURS.toMillis(24)) {
            // The time is saved before show(), so the dialog counts as shown even when show()
            // skips it for a finishing or destroyed owner.
            SPUtils.getInstance(prefsName).put(lastShownKey, System.currentTimeMillis());
            dialog.setCallback(callback);
            dialog.show();
        } else {
            PermissionActivity.launcher.launch(activity, activityClass, extras, callback);
        }
    }
}
