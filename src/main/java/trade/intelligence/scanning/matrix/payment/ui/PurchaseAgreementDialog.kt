package trade.intelligence.scanning.matrix.payment.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import feature.host.main.app.setup.StringDecoder
import core.common.android.kit.ui.BaseDialog
import core.common.android.kit.ui.LayoutIds
import core.common.android.kit.ui.ViewIds
import app.base.lib.common.util.helper.CountDownHelper
import app.modules.base.device.IdProvider
import platform.android.ext.context.tryStartActivity
import sdk.cloud.config.CloudConfigs
import trade.intelligence.scanning.matrix.payment.api.VipGoods

class PurchaseAgreementDialog(
    context: Context,
    private val goods: VipGoods,
    private val onAgree: () -> Unit,
    private val onCancel: () -> Unit,
) : BaseDialog(
    context,
    LayoutInflater.from(context).inflate(LayoutIds.dialogPurchaseAgreement, FrameLayout(context)),
    false
) {

    private var priceDetailText: TextView? = null
    private var originalPriceText: TextView? = null
    private var confirmButton: TextView? = null
    private var cancelButton: ImageView? = null
    private var webView: WebView? = null
    private var countDownHelper: CountDownHelper? = null

    private fun configureWebSettings() {
        webView?.settings!!.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setGeolocationEnabled(false)
            builtInZoomControls = true
            useWideViewPort = true
            setSupportZoom(false)
            setSupportMultipleWindows(true)
            supportMultipleWindows()
            allowFileAccess = true
            pluginState = WebSettings.PluginState.ON
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
            textZoom = 100
            cacheMode = WebSettings.LOAD_DEFAULT

            databaseEnabled = true
            domStorageEnabled = true
            setAppCacheEnabled(true)

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mediaPlaybackRequiresUserGesture = true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
    }

    private fun setupWebView() {
        configureWebSettings()
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // URLs matching neither prefix are handed to an external activity
                if (!url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    && !url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    try {
                        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
                        context.tryStartActivity(intent)
                    } catch (e: Exception) {
                        Log.e(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
                        )
                    }
                    return true
                }
                return false
            }
        }
        webView?.webChromeClient = FileChooserBlocker()
        webView?.loadUrl(IdProvider.LOCATOR.get().getChannel(context))
    }

    override fun dismiss() {
        countDownHelper?.cancel()
        super.dismiss()
    }

    private fun startCountDown() {
        countDownHelper = CountDownHelper(
            3000 * 2,
            1000,
            { secondsLeft ->
                confirmButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + secondsLeft
            },
            {
                // Auto-confirm when the countdown ends while the dialog is still shown
                try {
                    if (isShowing) {
                        confirmButton?.performClick()
                    }
                } catch (ignored: Throwable) {
                }
            }
        )
        countDownHelper?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = findViewById(ViewIds.webAgreement)
        confirmButton = findViewById(ViewIds.tvConfirm)
        cancelButton = findViewById(ViewIds.ivPurchaseClose)
        priceDetailText = findViewById(ViewIds.tvPriceDetail)
        originalPriceText = findViewById(ViewIds.tvOriginalPrice)
        priceDetailText?.apply {
            if (goods.equityDurationType == 2) {
                text = "${goods.price}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${goods.days}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            } else {
                if (goods.days - 1 > 0) {
                    text = "${goods.price}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${goods.days - 1}天"
                } else {
                    text = "${goods.price}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                }
            }
        }
        originalPriceText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${goods.oriPrice}"
        confirmButton?.setOnClickListener {
            onAgree.invoke()
            dismiss()
        }
        cancelButton?.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        if (CloudConfigs.reader.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1) == 1) {
            startCountDown()
        } else {
            confirmButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        setupWebView()
    }
}
