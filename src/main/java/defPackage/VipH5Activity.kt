/*
 * Hosts a VIP order web page in a WebView and bridges it to native code through a JSBuilder. At
 * bind time the home URL is finalised, the WebView clients are built, and then the bridge is
 * wired, the page loaded and the view model observed. That order matters because every bridge call
 * goes through the nullable jsBuilder, which stays null until initWebView runs. Actions from the
 * page arrive in handleAction and become view-model requests, clipboard copies or navigation, and
 * each one is acknowledged. Order lists and login state flow back from the view model's LiveData
 * and are pushed to the page as custom JS actions.
 */
package defPackage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import app.ui.base.BaseBindingActivity
import com.chaos.engine.js.builder.JSBuilder
import com.chaos.library.CallbackContext
import com.chaos.library.PluginResult
import feature.support.core.api.service.SupportStrings
import feature.host.main.app.setup.StringDecoder
import app.core.base.common.support.util.ToastHelper
import app.core.base.client.ui.settings.AppSettings
import ixvilor.cst.ast.ast.cTstekk.binding.WebViewBinding
import common.core.lib.base.web.guard.CopyGuard
import common.core.lib.base.web.settings.WebViewSettings
import app.core.feature.main.account.sync.VipSyncManager
import sdk.base.core.AppSdk
import org.alex.alexplugin.AlexChaosPlugin
import org.json.JSONObject
import com.google.gson.Gson
import trade.intelligence.scanning.matrix.payment.api.VipOrder
import trade.intelligence.scanning.matrix.payment.ui.IapH5ViewModel
import java.net.URL

class VipH5Activity : BaseBindingActivity<WebViewBinding>() {
    init {
        // decoded once at construction; the value is not kept
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Created lazily through the activity's ViewModelProvider, so the same instance and its paging
     * state survive configuration changes.
     */
    private val vipViewModel: IapH5ViewModel by viewModels()
    private var currentUrl: String? = null
    private var lastLoadTime: Long = 0L
    /**
     * Null until the first batch arrives; it holds the orders loaded across pages so that
     * updateOrder can find an order by id.
     */
    private var orders: MutableList<VipOrder>? = null
    /**
     * Cleared when a page starts and set by any load, HTTP or SSL error callback.
     */
    private var loadFailed: Boolean = false
    /**
     * True from page start until progress first reaches 100.
     */
    private var loading: Boolean = false
    /**
     * Created in initWebView; until then every jsBuilder?. call is skipped silently.
     */
    private var jsBuilder: JSBuilder? = null
    override fun inflateBinding(inflater: LayoutInflater): WebViewBinding = WebViewBinding.inflate(inflater)

    override fun onBindingReady(binding: WebViewBinding, savedInstanceState: Bundle?) {
        // In default settings the trailing slash that homeUrl gets at construction is dropped and
        // a decoded segment plus urlQuery is appended. For example, a base of length 20 ending in
        // a slash is cut to its first 19 characters before the suffix is added.
        if (AppSettings.isDefault()) {
            var url2 = homeUrl.substring(0, homeUrl.length - 1)
            url2 += (StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + urlQuery)
            homeUrl = url2
        }
        // initWebView must come first, because it creates jsBuilder and the clients that
        // loadPage's setupJsBuilder relies on.
        initWebView()
        loadPage()
    }

    /**
     * Action names exchanged with the page: some are matched against incoming actions in
     * handleAction, and the others name the outgoing calls for title, orders and login state.
     */
    private val vipHtmlTitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipHtmlNextPage: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipHtmlUpdate: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipHtmlOrders: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipHtmlCopy: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipHtmlRefresh: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipHtmlAuthSt: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipHtmlBack: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private fun initWebView() {
        HandlerThread(StringDecoder.decode(byteArrayOf(), byteArrayOf())).start()
        // created and discarded
        Gson()
        jsBuilder = JSBuilder()
        // Tracks load state: a started page resets the error flag, stamps lastLoadTime and shows
        // the progress view, and any error callback marks the load as failed.
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loading = true
                loadFailed = false
                this@VipH5Activity.lastLoadTime = System.currentTimeMillis()
                binding.progressView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressView.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                loadFailed = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                loadFailed = true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The default WebViewClient implementation cancels the request, so an SSL error
                // ends the load rather than letting it proceed.
                super.onReceivedSslError(view, handler, error)
                loadFailed = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Remembers the target URL, using homeUrl when none is given; returning the super
                // result leaves the navigation to the WebView.
                currentUrl = url ?: homeUrl
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        val chromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The loading guard keeps this branch to one run per load, even if progress
                // reports 100 more than once.
                if (newProgress >= 100 && loading) {
                    loading = false
                    binding.progressView.visibility = View.GONE
                }
            }
        }
        // The clients are only stored on the builder here; the WebView itself is attached later in
        // setupJsBuilder.
        jsBuilder?.setWebViewClient(webViewClient)
        jsBuilder?.setWebViewChrome(chromeClient)
    }

    private fun loadPage() {
        // The bridge is set up before the URL is loaded, and observers are attached last, so
        // LiveData deliveries find jsBuilder already wired.
        setupJsBuilder()
        WebViewSettings.setup(binding.webView)
        binding.webView.loadUrl(homeUrl)
        sendTitle()
        observeViewModel()
    }

    private fun setupJsBuilder() {
        // Attaches the WebView and activity, registers AlexChaosPlugin under a decoded name and
        // routes every custom action from the page into handleAction.
        jsBuilder?.setWebView(binding.webView)?.setActivity(this)
            ?.registerChaosPlugIn(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                AlexChaosPlugin::class.java)?.addCustomActionListener { action, value, callbackContext ->
                handleAction(
                    action,
                    value,
                    callbackContext
                )
            }?.buider()
    }

    private fun observeViewModel() {
        vipViewModel.orders.observe(this) { pushOrders(it) }
        vipViewModel.authState.observe(this) { onAuthStateChanged(it) }
    }

    private fun handleAction(
        action: String,
        value: JSONObject,
        callbackContext: CallbackContext?
    ): String {
        // UI work is posted with runOnUiThread, while next-page loading is requested directly on
        // the calling thread for the page after the view model's current one; for example, page 2
        // asks for page 3. Actions that match no name fall through and do nothing.
        when (action) {
            vipHtmlRefresh -> runOnUiThread {
                refreshPage()
            }
            vipHtmlUpdate -> runOnUiThread {
                updateOrder(value)
            }
            vipHtmlBack -> runOnUiThread {
                finishIfNoHistory()
            }
            vipHtmlNextPage -> vipViewModel.getOrderList(vipViewModel.page + 1)
            vipHtmlCopy -> runOnUiThread {
                copyFromJson(value)
            }
        }
        // Every action, matched or not, is acknowledged with an OK result, whether or not the
        // posted UI work has already run.
        callbackContext?.sendPluginResult(
            PluginResult(
                PluginResult.Status.OK,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun refreshPage() {
        // Asking for page 1 makes pushOrders replace the cached list rather than extend it.
        vipViewModel.getOrderList(1)
        sendTitle()
    }

    private fun pushOrders(newList: List<VipOrder>) {
        // Replaces the cache when it is null, empty, or when the view model is on page 1, and
        // otherwise appends; for example, 10 orders from page 1 and then 10 from page 2 leave 20
        // cached. Only the batch just received is serialized and sent to the page.
        if (orders == null || orders!!.isEmpty() || vipViewModel.page == 1) {
            orders = newList.toMutableList()
        } else {
            orders?.addAll(newList)
        }
        val json = Gson().toJson(newList)
        jsBuilder?.callJsCustomAction(vipHtmlOrders, JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)) {
            onOrdersSent(it)
        }
    }

    private fun updateOrder(value: JSONObject) {
        // getJSONObject throws if the nested object is missing, whereas optString and optInt fall
        // back to an empty string and 0.
        val data = value.getJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val oldId = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val newId = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val prePrice = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val state = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val productId = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val orderId = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Returns without a refund request when no orders are cached or when none has an orderId
        // equal to oldId.
        val target = orders?.firstOrNull { it.orderId == oldId } ?: return
        vipViewModel.refundOrder(target, newId, prePrice, productId, state, orderId)
    }

    private fun copyFromJson(value: JSONObject) {
        val data = value.getJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val text = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        copyToClipboard(this, text)
    }

    private fun onAuthStateChanged(logged: Boolean) {
        if (logged) {
            // Only a login triggers a forced sync refresh; the state is sent to the page either
            // way, as the string true or false.
            VipSyncManager.instance.requestRefresh(true)
        }
        jsBuilder?.callJsCustomAction(vipHtmlAuthSt, JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), logged.toString())) {
            onAuthSent(it)
        }
    }

    private fun onOrdersSent(result: String) {}

    private fun onAuthSent(result: String) {}

    private fun onTitleSent(result: String) {}

    private fun finishIfNoHistory() {
        // Closes the activity only when the WebView has no back history; otherwise the action does
        // nothing.
        if (!binding.webView.canGoBack()) {
            finish()
        }
    }

    fun sendTitle() {
        // Sends the title from SupportStrings to the page; it is called at load and again on
        // refresh.
        jsBuilder?.callJsCustomAction(vipHtmlTitle, JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            SupportStrings.locator.locate().getTitle(this))) { onTitleSent(it) }
    }

    fun copyToClipboard(context: Context, text: String) {
        // While CopyGuard is enabled, nothing is copied and no toast is shown.
        if (CopyGuard.isEnabled()) {
            return
        }
        // A null ClipboardManager ends in a NullPointerException instead of a silent skip.
        val clipboard = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ClipboardManager?
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text))
        ToastHelper.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            try {
                val url = binding.webView.url
                // The URL path excludes the query and fragment, so a page at /a/b with query x=1
                // gives /a/b; a null url makes the constructor throw.
                val path = URL(url).path
                // leave only when the current page path is one of the allowed exit paths
                if (arrayOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())).contains(path)) {
                    super.onBackPressed()
                }
            } catch (e: Exception) {
                // unparsable url: stay on the page
            }
        }
    }

    /**
     * Evaluated during construction, so its context comes from AppSdk rather than from this
     * activity; it ends with a slash until onBindingReady may rewrite it.
     */
    var homeUrl: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SupportStrings.locator.locate()
            .getUrl(AppSdk.getContext()) + "/"
    /**
     * Appended to homeUrl only in the default-settings branch of onBindingReady.
     */
    private var urlQuery: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
