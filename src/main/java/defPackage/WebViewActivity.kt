/*
 * Shows one URL in a WebView it creates in code. Back steps through the page history before it
 * closes the screen, and onDestroy releases the WebView.
 */
package defPackage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import common.core.lib.base.web.settings.WebViewSettings

/** Shows one web page (agreements, help); opened through [LAUNCHER]. */
class WebViewActivity : Activity() {

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = WebView(this)
        // The shared settings are applied before the view is shown or any page is loaded.
        WebViewSettings.setup(view)
        view.webViewClient = WebViewClient()
        setContentView(view)
        webView = view
        // A missing or empty URL leaves the page blank.
        intent.getStringExtra(EXTRA_URL)?.takeIf { it.isNotEmpty() }?.let { view.loadUrl(it) }
    }

    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) view.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is destroyed and its reference dropped, so later calls find null and do not
        // touch a dead view.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    class Launcher {
        fun launch(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun start(context: Context, url: String?) = launch(context, url)
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmField
        val LAUNCHER = Launcher()
    }
}
