/*
 * Opens the address from the "url" intent extra in a web view under a toolbar, with a progress
 * bar, and shows a spacer when the "update" extra is true. The user agent is chosen from the
 * address. One address family is opened with a form-encoded POST carrying the user's id and stored
 * nickname, while every other address is loaded plainly. Back presses step through the page
 * history before leaving.
 */
package com.seldevex.v.ui

import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.remote.dto.UserInfo
import com.seldevex.v.databinding.ActivityWebViewBinding
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import toast.toastCeng
import app.ui.outline.setVisible

class WebViewActivity :
    AppBaseActivity<ActivityWebViewBinding>(0) {

    val url: String? by lazy { intent.getStringExtra("url") }

    override fun onBindingReady(binding: ActivityWebViewBinding) {
        // A missing or empty address shows a failure toast and finishes the activity before any
        // url!! below can run, so those assertions always see a non-empty string.
        if (url.isNullOrEmpty()) {
            "页面打开失败".toastCeng()
            finish()
            return
        }
        // A missing "update" extra reads as false, leaving the spacer as the layout defines it.
        if (intent?.getBooleanExtra("update", false)!!) {
            binding.space.setVisible()
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { finish() }
        // Addresses matching either host string get the same fixed mobile user agent, built from
        // the device's release and model. All others keep the current agent plus extra tokens.
        binding.webView.settings.userAgentString = if (url!!.contains("ly.com")) {
            "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.150 Mobile Safari/537.36"
        } else if (url!!.contains("https://support.qq.com")) {
            "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.150 Mobile Safari/537.36"
        } else {
            binding.webView.settings.userAgentString + " MicroMessenger/6.0.2.56_r958800.520 UCBrowser/13.2.3.1103 "
        }

        binding.progressIndicator.show()

        binding.webView.onAllowThirdApp = {
            url.let { (null != it && (it.startsWith("http") || it.startsWith("https"))) }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressIndicator.progress = if (newProgress == 100) {
                    binding.progressIndicator.isVisible = false
                    100
                } else {
                    binding.progressIndicator.isVisible = true
                    newProgress
                }
            }
        }
        // The openid goes into the body as returned, while the nickname is URL-encoded. A stored
        // name "a b" sends "nickname=a+b&openid=...", and with no stored user the nickname is
        // empty, giving "nickname=&openid=...".
        if (url!!.contains("https://support.qq.com")) {
            val openid = UserSession.getUid()
            val nickname =
                URLEncoder.encode(
                    AppPreferences.mmkv.decodeParcelable("user", UserInfo::class.java)?.name ?: "",
                    "UTF-8"
                )
            val postData = "nickname=$nickname&openid=$openid"
            // The form data is posted as UTF-8 form-encoded text
            val postDataBytes = ByteArrayOutputStream().use { baos ->
                baos.write(postData.toByteArray(Charsets.UTF_8))
                // This is read after the write, so every byte is already in baos.
                baos.toByteArray()
            }
            binding.webView.postUrl(
                url!!,
                postDataBytes
            )
        } else {
            // Addresses outside the POST branch are loaded with an ordinary GET.
            binding.webView.loadUrl(url!!)
        }
    }

    override fun initData() {}

    override fun createViewBinding(): ActivityWebViewBinding =
        ActivityWebViewBinding.inflate(layoutInflater)

    /**
     * With history, back returns to the previous page. Otherwise the press goes to the activity's
     * back dispatcher.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.apply {
            onAllowThirdApp = null
            onClickPage = null
            destroy()
        }
    }
}
