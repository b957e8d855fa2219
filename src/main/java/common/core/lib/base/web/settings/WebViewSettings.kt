/*
 * Applies one fixed set of WebView settings to a given view.
 */
package common.core.lib.base.web.settings

import android.webkit.WebSettings
import android.webkit.WebView

/** Settings of the app's web pages (JavaScript bridge pages). */
object WebViewSettings {
    @JvmStatic
    fun setup(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            // With a wide viewport, a page that declares its own viewport width uses it, and a
            // wider page is zoomed out to fit.
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(false)
            // 100 keeps page text at its own size whatever the system font scale.
            textZoom = 100
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
}
