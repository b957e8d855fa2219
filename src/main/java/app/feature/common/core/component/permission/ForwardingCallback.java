/*
 * Adapts a pair of Kotlin no-argument lambdas to PermissionCallback, so each callback method
 * simply invokes the matching lambda; InterstitialGate builds one from its granted and denied
 * actions.
 */
package app.feature.common.core.component.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingCallback implements PermissionCallback {
    public final Function0<Unit> onGranted;
    public final Function0<Unit> onDenied;

    public ForwardingCallback(Function0<Unit> onGranted, Function0<Unit> onDenied) {
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public void onGranted() {
        onGranted.invoke();
    }

    @Override
    public void onDenied() {
        onDenied.invoke();
    }
}
