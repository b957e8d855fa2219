/*
 * Receives a permission request's outcome as a granted or denied call.
 */
package app.feature.common.core.component.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
