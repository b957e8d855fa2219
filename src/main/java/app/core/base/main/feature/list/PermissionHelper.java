/*
 * Runs onGranted right away when InterstitialGate reports the requested permissions as already
 * held. Otherwise it hands the request to InterstitialGate.showAd along with PermissionActivity,
 * arguments built from the permissions, a rationale dialog, and both callbacks.
 */
package app.core.base.main.feature.list;

import android.app.Activity;

import feature.host.main.app.setup.StringDecoder;
import app.feature.common.core.component.permission.InterstitialGate;

import defPackage.PermissionActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import trade.intelligence.scanning.matrix.main.permission.IntelliScanPermissionRationaleDialog;

public final class PermissionHelper {
    public static final void requestPermissions(Activity activity, Function0<Unit> onGranted, Function0<Unit> onDenied, String... permissions) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onGranted, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onDenied, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(permissions, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each use gets its own copy of the permissions array, so no receiver shares the caller's
        // array or another receiver's copy. After onGranted runs, the method returns without
        // opening the gate.
        if (InterstitialGate.INSTANCE.hasPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            onGranted.invoke();
            return;
        }
        InterstitialGate.INSTANCE.showAd(activity, PermissionActivity.class, PermissionActivity.Companion.createArgs(Arrays.copyOf(permissions, permissions.length)), new IntelliScanPermissionRationaleDialog(activity, Arrays.copyOf(permissions, permissions.length)), onGranted, onDenied);
    }
}
