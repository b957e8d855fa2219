/*
 * Shows the text result of a word scan next to a preview image read from PreviewHolder.thumbnail.
 * initView builds the loading dialog and wires the preview, close and copy clicks.
 * onResultReceived later parses a JSON result with Gson and fills headerText. onLoadingFinished
 * and onDestroy both release the dialog. The copy handler reads headerText, so it only copies
 * after a non-empty result has been shown.
 */
package defPackage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import feature.host.main.app.setup.StringDecoder
import app.core.lib.main.ui.databinding.ResultBinding
import app.core.scan.camera.result.support.ResultCache as PreviewHolder
import app.core.base.common.support.util.ToastHelper
import sdk.base.core.AppSdk
import com.google.gson.Gson as JsonConverter
import lib.window.core.util.SystemBars
import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity
import trade.intelligence.scanning.matrix.scan.data.WordResultEntity
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog

class WordScanResultActivity : CommonResultActivity<ResultBinding>() {

    override fun createBinding(inflater: LayoutInflater): ResultBinding {
        return ResultBinding.inflate(inflater)
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        // The dialog is only touched while the activity is alive; otherwise onDestroy clears it.
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Nullable so that onLoadingFinished and onDestroy can each dismiss it and null it, which
     * turns a second release into a no-op.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun initView(viewBinding: ResultBinding, savedInstanceState: Bundle?) {
        super.initView(viewBinding, savedInstanceState)
        SystemBars.setupStatusBar(this)
        SystemBars.setupNavigationBar(this)
        // Built with an empty callback; this class never shows it.
        loadingDialog = LoadingDialog(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), {})
        // If no preview is cached, the left image is set to a null bitmap.
        val bitmap = PreviewHolder.thumbnail
        binding.imageLeft.setImageBitmap(bitmap)
        binding.thumbnailButton.setOnClickListener {
            // The preview is read again on every click
            PreviewHolder.thumbnail?.let { it1 -> test(it1) }
        }
        binding.imageRight.setOnClickListener {
            finish()
        }
        viewBinding.bodyText.setOnClickListener {
            // Only a non-empty headerText is copied; either branch yields the decoded message that
            // the toast below shows.
            val result = if (binding.headerText.text.toString().isNotEmpty()) {
                val clipboardManager =
                    getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ClipboardManager
                val clipData: ClipData = ClipData.newPlainText(
                    null,
                    binding.headerText.text.toString()
                )
                clipboardManager.setPrimaryClip(clipData)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            ToastHelper.show(this, result)
        }
    }

    override fun onResultReceived(result: String?) {
        super.onResultReceived(result)
        if (!isFinishing && !isDestroyed) {
            // With no result, the preview and copy controls are hidden and a long toast is shown
            // through the SDK context before returning.
            if (result == null) {
                binding.thumbnailButton.visibility = View.GONE
                binding.bodyText.visibility = View.GONE
                ToastHelper.show(
                    AppSdk.getContext(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Toast.LENGTH_LONG
                )
                return
            }
            val wordScanResult =
                JsonConverter().fromJson(result, WordResultEntity::class.java)
            if (wordScanResult != null) {
                // An error_code of 17 replaces the text with a decoded message and hides both
                // controls.
                if (wordScanResult.error_code == 17) {
                    binding.thumbnailButton.visibility = View.GONE
                    binding.headerText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    binding.bodyText.visibility = View.GONE
                } else {
                    val wordsResults = wordScanResult.words_result
                    if (wordsResults != null && wordsResults.isNotEmpty()) {
                        var resultStr = ""
                        for (item in wordsResults) {
                            // Each item is appended after the previous text; for the words "a" and
                            // "b" the result is "   \n a \n b", so the leading spaces grow with
                            // every item.
                            resultStr = " $resultStr \n ${item.words}"
                        }
                        binding.headerText.text = resultStr
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also covers destruction before loading has finished.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
