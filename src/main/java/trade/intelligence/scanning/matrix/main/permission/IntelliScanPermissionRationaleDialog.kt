/*
 * Shows one explanation row for each requested permission it recognises and asks for all of them
 * when the footer is tapped. Each permission is compared with decoded strings, and each match adds
 * a key/value row to a RecyclerView. A permission with no match gets no row but is still
 * requested. Either answer to the request notifies first and then dismisses the dialog. The dash
 * control closes the dialog without asking for anything.
 */
package trade.intelligence.scanning.matrix.main.permission

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import feature.host.main.app.setup.StringDecoder
import app.main.core.ui.view.databinding.RelativeRecyclerBinding
import app.core.base.main.feature.list.KeyValue
import app.core.base.main.feature.list.KeyValueAdapter
import app.feature.common.core.component.permission.PermissionCallback
import app.feature.common.core.component.permission.PermissionDialog
import widget.kit.core.click.setOnClick as throttleClick

/**
 * A dialog that explains why the given permissions are needed and requests them on confirmation.
 */
class IntelliScanPermissionRationaleDialog(
    activity: Activity,
    private vararg val permissions: String
) : PermissionDialog<RelativeRecyclerBinding>(activity, RelativeRecyclerBinding.inflate(activity.layoutInflater)) {
    override fun setupContent(binding: RelativeRecyclerBinding, savedInstanceState: Bundle?) {
        val keyValues = arrayListOf<KeyValue>()
        // The three checks are separate ifs rather than an else chain, so a permission that equals
        // more than one decoded string adds a row for each match; rows keep the order of the
        // permissions argument.
        permissions.forEach { permission ->
            if (permission == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                keyValues.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
            }

            if (permission == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                keyValues.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
            }

            if (permission == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                keyValues.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
            }
        }

        // Populate the RecyclerView showing the permissions required
        if (keyValues.isNotEmpty()) binding.list.apply {
            // This runs only when at least one row exists; with none, no layout manager or adapter
            // is set here and the list shows nothing.
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = KeyValueAdapter(keyValues)
        }

        binding.footer.throttleClick {
            val callback = object : PermissionCallback {
                // The notify call runs before dismiss, so the result is passed on while the dialog
                // is still open.
                override fun onGranted() = notifyGranted().also { dismiss() }
                override fun onDenied() = notifyDenied().also { dismiss() }
            }
            // The spread operator passes the whole vararg array, including permissions that got no
            // row.
            this.requestPermissions(callback, *permissions)
        }

        binding.dash.throttleClick {
            // This handler calls neither notifyGranted nor notifyDenied; it only closes the
            // dialog.
            dismiss()
        }
    }
}
