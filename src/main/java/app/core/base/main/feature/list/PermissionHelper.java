package app.core.base.main.feature.list;

import android.app.Activity;

import feature.host.main.app.setup.StringDecoder;
import app.feature.common.core.component.permission.InterstitialGate;

import defPackage.PermissionActivity;

import runtime.Unit;
import runtime.support.internal.Checks;
import runtime.support.functions.Action;

import java.util.Arrays;

import trade.intelligence.scanning.matrix.main.permission.IntelliScanPermissionRationaleDialog;

public final class PermissionHelper {
    public static final void requestPermissions(Activity activity, Action<Unit> onGranted, Action<Unit> onDenied, String... permissions) {
        Checks.checkParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkParameter(onGranted, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkParameter(onDenied, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkParameter(permissions, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (InterstitialGate.INSTANCE.hasPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            onGranted.invoke();
            return;
        }
        InterstitialGate.INSTANCE.showAd(activity, PermissionActivity.class, PermissionActivity.Companion.createArgs(Arrays.copyOf(permissions, permissions.length)), new IntelliScanPermissionRationaleDialog(activity, Arrays.copyOf(permissions, permissions.length)), onGranted, onDenied);
    }
}
