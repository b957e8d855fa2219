package feature.scan.module.core.session.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private const val REQUEST_TAG = "scan.permission.request"

/** The permissions a scan needs: the camera, and reading pictures for the album. */
internal fun scanPermissions(): Array<String> = arrayOf(
    Manifest.permission.CAMERA,
    if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
)

/**
 * Runs [onGranted] once the scan permissions are granted (at once when they already are), or [onDenied] when the
 * user refuses. [reason] tells the user why they are asked.
 */
fun FragmentActivity.requestPermissions(onGranted: () -> Unit, onDenied: () -> Unit, reason: String) {
    val permissions = scanPermissions()
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        onGranted()
        return
    }
    val request = PermissionRequestFragment()
    request.permissions = permissions
    request.onGranted = onGranted
    request.onDenied = onDenied
    request.reason = reason
    supportFragmentManager.beginTransaction().add(request, REQUEST_TAG).commitNowAllowingStateLoss()
}

/** A fragment without a view that asks for the permissions and reports the answer, then removes itself. */
class PermissionRequestFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var onGranted: () -> Unit = {}
    var onDenied: () -> Unit = {}
    var reason: String = ""

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (result.isNotEmpty() && result.values.all { it }) onGranted() else onDenied()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (permissions.isEmpty()) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        launcher.launch(permissions)
    }
}
