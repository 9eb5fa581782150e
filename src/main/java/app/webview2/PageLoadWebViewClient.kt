/*
 * Logs page start and finish for both types and, for the non-zero type, schedules a follow-up on
 * the UI thread once a page finishes fully loaded. The follow-up hands the WebView and the
 * callback to a CallbackRunnable.
 */
package app.webview2

import com.blankj.utilcode.util.ThreadUtils

import com.blankj.utilcode.util.LogUtils

import android.graphics.Bitmap
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import app.location.CallbackRunnable
import app.travel.FlightListCallback
import app.travel.FlightInfoLoader as Holder

// type 0 drives a WebPageTask with a StringValueCallback, any other type a Holder with a FlightListCallback
class PageLoadWebViewClient(
    val isJavaElementViewModel: Any?,
    val valueCallback: ValueCallback<*>?,
    val type: Int,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (type) {
            // Type 0 only logs, with the URL before the marker.
            0 -> {
                super.onPageStarted(view, url, favicon)
                LogUtils.e(url + "===========onPageStarted=========")
            }
            else -> {
                super.onPageStarted(view, url, favicon)
                LogUtils.e("===========onPageStarted=========" + url)
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        when (type) {
            0 -> {
                super.onPageFinished(view, url)
                LogUtils.e(url + "============onPageFinished========")
            }
            else -> {
                super.onPageFinished(view, url)
                LogUtils.e("============onPageFinished========" + view.progress+"  "+url)
                // Only a finish reported at progress 100 schedules the follow-up; a finish at
                // lower progress only logs.
                if(view.progress==100){
                    // Runs after 500 ms; valueCallback must be a FlightListCallback here, or the
                    // cast throws before anything is scheduled.
                    ThreadUtils.runOnUiThreadDelayed(
                        CallbackRunnable(
                            view, valueCallback as FlightListCallback,
                            5),
                        500L
                    )
                }
            }
        }
    }
}
