/*
 * Bridges permission-request results to a PermissionCallback for dialogs. ocn calls onGranted when
 * allGranted is true and onDenied otherwise, via PermissionDialog.dispatchResult, while ast only
 * passes itself and its arguments to Tsea_2.ast.
 */
package app.feature.common.core.component.permission;

import java.util.List;

import rosrtca.usraae.ast.Tsea_2;
import rosrtca.usraae.ast.estttn_2;

public final class CallbackPermissionListener implements estttn_2 {
    public final PermissionCallback callback;

    public CallbackPermissionListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void ast(List<String> permissions, boolean flag) {
        Tsea_2.ast(this, permissions, flag);
    }

    @Override
    public final void ocn(List permissions, boolean allGranted) {
        PermissionDialog.dispatchResult(callback, permissions, allGranted);
    }
}
