/*
 * WebViewClient that reports each navigation to the owning AppWebView's callbacks. http and https
 * URLs go to onClickPage and are then loaded in the same view; other schemes go to
 * onAllowThirdApp. Every URL is reported as handled.
 */
package app.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.seldevex.android.webkit.webview.AppWebView

internal class AppWebViewClient(private val webView: AppWebView) : WebViewClient() {
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // A null or empty URL is consumed without any callback.
        if (url.isNullOrEmpty()) return true
        try {
            val isNavigableHttp = url.startsWith("http://") ||
                    url.startsWith("https://")
            if (isNavigableHttp) {
                webView.onClickPage?.invoke(url)
            } else {
                webView.onAllowThirdApp?.invoke(url)
            }
        } catch (e: Exception) {
            // ignore
        }
        // Only http(s) URLs are loaded here; other schemes are left to onAllowThirdApp.
        if (url.startsWith("http://") || url.startsWith("https://")) view.loadUrl(url)
        return true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Any SSL error cancels the load.
        handler?.cancel()
    }
}
