/*
 * Fetches the schedule for one flight number and date by loading a web page in a hidden WebView
 * and suspending until a callback delivers the parsed list. The list is then transformed and
 * emitted to the LiveData scope. The WebView is kept on the service object, so it is created on
 * the first call and reused afterwards. Each call installs a new PageLoadWebViewClient before
 * loading the page.
 */
package mimevel

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.LiveDataScope
import util.AppContext
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import app.travel.FlightListCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import listutils.transformAll
import app.travel.schedule.PlanFlowTransformer
import app.webview2.PageLoadWebViewClient
import kotlin.coroutines.resume

internal class FlightScheduleFetcher(
    private val viewModel: TravelEditScheduleViewModel,
    private val flightNo: String,
    private val date: String,
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        // This call stays suspended until the lambda given to FlightListCallback calls resume with
        // the list.
        val origin = suspendCancellableCoroutine<List<Any?>> { continuation ->
            val service = viewModel.lazyService.value
            // flightNo and date are inserted into the query string exactly as given, with no
            // encoding.
            val url = "https://m.ctrip.com/webapp/flight/schedule/list.html?isHideNavBar=YES&navBarStyle=gray&flightNo=" +
                "$flightNo&srchDate=$date&queryType=1"
            val callback = FlightListCallback(service, date) { list -> continuation.resume(list) }
            // the WebView is created once and reused for later queries
            if (service.webView == null) {
                val view = WebView(AppContext.get())
                service.webView = view
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                view.settings.userAgentString = "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}" +
                    ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.6533.72 Mobile Safari/537.36 MicroMessenger/6.0.2.56_r958800.520 "
                view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // The client is replaced on every call, so a reused WebView reports page loads to the
            // callback of the current query rather than an earlier one.
            service.webView?.webViewClient = PageLoadWebViewClient(service, callback, 1)
            service.webView?.loadUrl(url)
        }
        // The raw list from the page goes through PlanFlowTransformer, and only the transformed
        // list is emitted.
        val list = transformAll(origin, PlanFlowTransformer(viewModel, null, 1))
        scope.emit(list)
    }

}
