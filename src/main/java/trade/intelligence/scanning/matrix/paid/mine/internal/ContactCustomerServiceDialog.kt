/*
 * Shows a centred dialog with customer-service contact details read from ContactService. The
 * Dialog is built lazily on the first show() call. Building it sends an analytics event and splits
 * the contact content into a subtitle and a copyable value. It then wires the click handlers.
 * Tapping the action view or the title copies the value through copyToClipboard, and tapping the
 * avatar dismisses the dialog.
 */
package trade.intelligence.scanning.matrix.paid.mine.internal

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import common.app.main.module.service.ContactService
import common.app.main.module.ui.kit.ResourceIds
import app.core.common.base.module.mine.StringIds
import app.core.common.base.module.mine.databinding.ContactBinding
import feature.host.main.app.setup.StringDecoder
import app.core.stats.crash.event.AltPayloadBundle
import trade.raptor.matrix.xal.fornax.FornaxManager
import widget.common.core.util.Tracker
import widget.kit.core.click.setOnClick as setClickListener

internal class ContactCustomerServiceDialog(private val activity: Activity) {
    /**
     * Built only once per instance, on the first show(), so the construction event below is sent
     * at most once for each dialog object.
     */
    private val impl: Dialog by lazy {
        Dialog(activity, ResourceIds.dialog).apply {
            setCanceledOnTouchOutside(false)
            // With outside touches and back-cancel both disabled, the avatar click calling
            // dismiss() is the only exit wired here.
            setCancelable(false)
            window?.setGravity(Gravity.CENTER)

            AltPayloadBundle().apply {
                category = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                toSendable().send()
            }

            val contactContent = ContactService.locator.contactInfo.info.whitePackageFlag.content
            // Expects exactly two parts; otherwise falls back to the default pair
            val split = runCatching {
                contactContent.split(StringDecoder.decode(byteArrayOf(), byteArrayOf())).also {
                    check(it.size == 2) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
                }
            }.getOrDefault(listOf("", ""))
            val binding = ContactBinding.inflate(LayoutInflater.from(context))

            // If the split fails or does not yield two parts, both texts are empty, and the copy
            // handlers then copy an empty string.
            binding.subtitleView.text = split[0]
            binding.actionView.setClickListener {
                copyToClipboard(context, split[1])
            }
            // The title sends its own event before copying, so it differs from the action view,
            // which only copies.
            binding.titleView.setClickListener {
                AltPayloadBundle().apply {
                    category = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    toSendable().send()
                }
                copyToClipboard(context, split[1])
            }

            binding.titleView.text = split[1]
            binding.avatarView.setClickListener {
                dismiss()
            }

            window?.setContentView(binding.root)

            // Called after setContentView so that the dialog spans the full width and its height
            // fits the inflated layout.
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    private fun copyToClipboard(context: Context, text: String) {
        // When blocked, it returns before touching the clipboard, so no copy and no success
        // tracking happen.
        if (FornaxManager.instance.isBlocked(context)) return
        val clipboard = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ClipboardManager
        val clip = ClipData.newPlainText(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
        clipboard.setPrimaryClip(clip)
        // Reached only after setPrimaryClip returns, so a thrown clipboard error skips the
        // tracking.
        Tracker.track(StringIds.copySuccess)
    }

    fun show() {
        // Later calls reuse the same Dialog, keeping its text and handlers from the first build.
        impl.show()
    }
}
