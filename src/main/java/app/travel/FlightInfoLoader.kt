package app.travel

import android.webkit.WebView

/**
 * Loads flight schedule pages for FlightScheduleFetcher: holds the one WebView that is created for the first query
 * and reused by later ones.
 */
class FlightInfoLoader {
    var webView: WebView? = null
}
