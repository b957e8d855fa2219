package feature.scan.module.core.session.permission

import android.app.Activity
import app.core.base.main.feature.list.PermissionHelper

/**
 * Runs [onGranted] once [permissions] are granted (at once when they already are), otherwise asks through the
 * app's permission flow ([PermissionHelper]: the rationale dialog at most once a day, else the permission screen),
 * and runs [onDenied] when the user refuses.
 */
fun Activity.requestPermissions(onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) {
    PermissionHelper.requestPermissions(this, onGranted, onDenied, *permissions)
}
