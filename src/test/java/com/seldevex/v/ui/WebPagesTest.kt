/*
 * Serves one fixed HTML page on a local port and opens it through two helpers,
 * AppUtils.openWebView and TripUtils.openWebPage. A plain Activity launches each helper, and the
 * intent it starts is read from that activity's shadow. That intent builds the web activity, whose
 * WebView must have last loaded the served url. The server stops in finally, so it stops even when
 * an assertion fails.
 */
package com.seldevex.v.ui

import android.app.Activity
import android.webkit.WebView
import app.blur.AppUtils
import com.sun.net.httpserver.HttpServer
import com.seldevex.v.R
import host.AppHost
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.TripUtils

/** The in-app web pages open a served page in their WebView. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @Test
    fun pagesLoadTheGivenUrl() {
        val crashes = AppHost.startCatchingCrashes()
        // Port 0 lets the system pick a free port, which is read back when the url is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/page") { ex ->
            val body = "<html><head><title>Trip page</title></head><body>hi</body></html>".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/page"
            val app = Robolectric.buildActivity(Activity::class.java).setup().get()
            AppUtils.openWebView(app, url, false)
            // nextStartedActivity takes the intent off the queue, so the later read sees only the
            // trip page's intent.
            val intent = shadowOf(app).nextStartedActivity
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            // lastLoadedUrl is the url most recently passed to the WebView's loadUrl.
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

            TripUtils.openWebPage(app, url)
            val tripIntent = shadowOf(app).nextStartedActivity
            assertEquals(TripWebViewActivity::class.java.name, tripIntent.component!!.className)
            val trip = Robolectric.buildActivity(TripWebViewActivity::class.java, tripIntent).setup().get()
            assertEquals(url, shadowOf(trip.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        } finally {
            server.stop(0)
        }
        // The first caught crash is rethrown even when every assertion passed.
        crashes.firstOrNull()?.let { throw it }
    }
}
