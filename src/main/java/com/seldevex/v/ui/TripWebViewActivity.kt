/*
 * Shows a web page whose address comes from the "url" intent extra, with close and refresh buttons
 * and a progress bar. All setup happens once in onBindingReady, which stops before touching the
 * web view when no address is given. A chrome client drives the progress bar. Back presses walk
 * the page history first, and onDestroy drops the web view's callbacks before destroying it.
 */
package com.seldevex.v.ui

import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.v.databinding.ActivityTripWebViewBinding
import toast.toastCeng

class TripWebViewActivity :
    AppBaseActivity<ActivityTripWebViewBinding>(0) {

    private val url: String? by lazy { intent.getStringExtra("url") }

    override fun onBindingReady(binding: ActivityTripWebViewBinding) {
        if (url.isNullOrEmpty()) {
            "页面打开失败".toastCeng()
            finish()
            return
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.refreshButton.setOnClickListener {
            binding.webView.reload()
        }
        binding.webView.loadUrl(url!!)
        // Addresses containing the matched host string get a fixed mobile user agent that includes
        // the device's Android release and model. Any other address keeps the web view's current
        // agent with extra tokens appended.
        binding.webView.settings.userAgentString = if (url!!.contains("ly.com")) {
            "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.150 Mobile Safari/537.36"
        } else {
            binding.webView.settings.userAgentString + " MicroMessenger/6.0.2.56_r958800.520 UCBrowser/13.2.3.1103 "
        }

        binding.progressIndicator.show()

        binding.webView.onAllowThirdApp = {
            url.let { (null != it && (it.startsWith("http") || it.startsWith("https"))) }
        }

        // Each time this callback runs, the close button is shown only while the page history has
        // an earlier entry.
        binding.webView.setonClickPage {
            binding.closeButton.isVisible = binding.webView.canGoBack()
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar is hidden and left at 100. Any lower value, say 40, shows the bar
                // and sets it to 40.
                binding.progressIndicator.progress = if (newProgress == 100) {
                    binding.progressIndicator.isVisible = false
                    100
                } else {
                    binding.progressIndicator.isVisible = true
                    newProgress
                }
            }
        }
    }

    override fun initData() {}

    override fun createViewBinding(): ActivityTripWebViewBinding =
        ActivityTripWebViewBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both callbacks are cleared so the web view no longer holds lambdas that capture this
        // activity's binding.
        binding.webView.apply {
            onAllowThirdApp = null
            onClickPage = null
            destroy()
        }
    }
}
