package defPackage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.feature.common.core.component.permission.PermissionCallback
import ui.binding.BindingContract

/**
 * The screen [app.feature.common.core.component.permission.InterstitialGate] opens when the rationale dialog was
 * shown less than a day ago: it asks for the permissions named in its extras at once, hands the answer to the
 * waiting callback and closes. It has no content of its own.
 */
class PermissionActivity : app.feature.common.core.component.permission.PermissionActivity<BindingContract>() {

    companion object {
        private const val EXTRA_PERMISSIONS = "defPackage.PermissionActivity.permissions"

        /** The extras that name the permissions to ask for. */
        @JvmStatic
        fun createArgs(vararg permissions: String): Bundle =
            Bundle().apply { putStringArray(EXTRA_PERMISSIONS, arrayOf(*permissions)) }
    }

    override fun inflateBinding(inflater: LayoutInflater): BindingContract {
        val root = View(this)
        return BindingContract { root }
    }

    override fun onBindingReady(binding: BindingContract, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray()
        requestPermissions(object : PermissionCallback {
            override fun onGranted() {
                notifyGranted()
                finish()
            }

            override fun onDenied() {
                notifyDenied()
                finish()
            }
        }, *permissions)
    }
}
