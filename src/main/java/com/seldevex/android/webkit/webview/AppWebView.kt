/*
 * A WebView set up in its constructor for JavaScript, pop-up windows, DOM storage, file access and
 * uncached loading, with a fixed token appended to the default user agent and its own client
 * installed. Two public callbacks can be assigned directly or through setter functions.
 */
package com.seldevex.android.webkit.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import app.webview.AppWebViewClient

class AppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs, 0) {

    @JvmField
    var onClickPage: ((String) -> Unit)? = null

    @JvmField
    var onAllowThirdApp: ((String) -> Unit)? = null

    init {
        val ws = settings
        ws.javaScriptEnabled = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.allowFileAccess = true
        ws.useWideViewPort = true
        ws.setSupportMultipleWindows(true)
        ws.databaseEnabled = true
        ws.domStorageEnabled = true
        ws.setGeolocationEnabled(true)
        // Every load bypasses the cache.
        ws.cacheMode = WebSettings.LOAD_NO_CACHE
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        ws.loadWithOverviewMode = true
        ws.blockNetworkImage = false
        val userAgent = ws.userAgentString
        ws.userAgentString = "$userAgent MicroMessenger/6.0.2.56_r958800.520 "
        webViewClient = AppWebViewClient(this)
    }

    fun setOnAllowThirdApp(action: (String) -> Unit) {
        onAllowThirdApp = action
    }

    fun setonClickPage(action: (String) -> Unit) {
        onClickPage = action
    }
}
