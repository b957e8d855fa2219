/*
 * Turns a permission result into behaviour: the stored action runs only when every requested
 * permission is granted, and a denial shows a long toast.
 */
package rennovan

import android.content.Context
import android.widget.Toast

import app.core.base.common.support.util.ToastCompat

import permission.request.api.PermissionCallback

class PermissionResultListener(
    val action: () -> Unit,
    val context: Context
) : PermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant leaves the action unrun.
        if (allGranted) {
            action()
        }
    }

    /**
     * 权限被拒绝
     */
    override fun onDenied(permissions: List<String>, never: Boolean) {
        super.onDenied(permissions, never)

        ToastCompat.showToast(
            context,
            "您需要该权限,否则您将无法使用该功能",
            Toast.LENGTH_LONG
        )
    }
}
