/*
 * Forwards each string a WebView ValueCallback receives straight to a BitmapTarget's deliver.
 */
package app.webview2

import android.webkit.ValueCallback
import app.async.BitmapTarget

class StringValueCallback(val isStringViewModel: BitmapTarget) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        isStringViewModel.deliver(value)
    }
}
