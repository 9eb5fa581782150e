package com.seldevex.v.ui.user

import android.text.InputType
import android.view.View
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import app.blur.AppUtils
import app.collectors.LinkClickListener
import app.collectors.LoginResultHandler
import app.collectors.OtherLoginResultCollector
import app.map2.LoadingDialogHelper
import app.share2.AuthResult
import app.trip.data.LoginSyncRepository
import app.trip.net.AuthService
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.checkbox.MaterialCheckBox
import com.seldevex.v.R
import com.seldevex.v.databinding.LayoutFullLoginBinding
import com.seldevex.v.utils.CodeCountDownTimer
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.tencent.tauth.Tencent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The actions of the login screens: the agreement check, the QQ and Weibo sign-ins of
// LoginFragment and the code sign-in of OtherLoginFragment.

private const val PROTOCOL_HINT = "请勾选《用户协议》和《隐私政策》"
private const val EMAIL_PATTERN = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$"

/** Opens the user agreement page. */
fun showUserAgreement(fragment: LoginFragment) = LinkClickListener(fragment, 0).onClick(fragment.requireView())

/** Opens the privacy policy page. */
fun showPrivacyPolicy(fragment: LoginFragment) = LinkClickListener(fragment, 1).onClick(fragment.requireView())

/** Runs [action] when the agreement box is checked; otherwise shakes the box and asks for it. */
fun runAfterProtocolCheck(fragment: LoginFragment, action: () -> Unit) {
    val checkbox = fragment.requireBinding().protocolCheckbox
    if (checkbox.isChecked) action() else askForProtocol(checkbox)
}

/** The agreement box lives in the hosting screen; shakes it and asks for it when there is one. */
fun protocolCheckIfNeeded(fragment: OtherLoginFragment) {
    val checkbox = fragment.requireActivity().findViewById<MaterialCheckBox>(R.id.itemLoginProtocolCheckbox)
    if (checkbox == null) ToastUtils.showShort(PROTOCOL_HINT) else askForProtocol(checkbox)
}

private fun askForProtocol(checkbox: View) {
    AppUtils.playPulseAnimation(checkbox)
    ToastUtils.showShort(PROTOCOL_HINT)
}

/** QQ sign-in: the QQ answer reaches [login.LoginComponent]'s listener, then [LoginResultHandler]. */
fun startLogin(fragment: LoginFragment) {
    val component = fragment.viewModel.component
    val callbacks = component.callbackRegistry.value.callbacks.items
    lateinit var callback: (Any?) -> Unit
    callback = { result ->
        callbacks.remove(callback)
        val json = result as? JSONObject
        val openId = json?.optString("openid").orEmpty()
        val token = json?.optString("access_token").orEmpty()
        LoginResultHandler(fragment, 0)(AuthResult(openId.isNotEmpty() && token.isNotEmpty(), token, openId))
    }
    callbacks.add(callback)
    LoadingDialogHelper.showLoadingPopup(fragment.requireContext())
    Tencent.createInstance(QQ_APP_ID, fragment.requireContext().applicationContext)
        .login(fragment.requireActivity(), "all", component.tencent.listener)
}

/** Weibo sign-in through [login.LoginComponent]'s Weibo API, then [LoginResultHandler] (which shows the loading popup). */
fun startOtherLogin(fragment: LoginFragment) {
    fragment.viewModel.component.weibo.api.authorize(fragment.requireActivity(), object : WbAuthListener {
        override fun onComplete(token: Oauth2AccessToken) =
            LoginResultHandler(fragment, 1)(AuthResult(true, token.accessToken, token.uid))

        override fun onError(error: UiError) {
            LoadingDialogHelper.dismissLoading()
            ToastUtils.showShort("微博登录失败")
        }

        override fun onCancel() = LoadingDialogHelper.dismissLoading()
    })
}

private const val QQ_APP_ID = "YOUR_QQ_APP_ID"

/** Sends a verification code to the entered phone number or e-mail; the countdown starts once it is sent. */
fun sendVerificationCode(fragment: OtherLoginFragment, timer: CodeCountDownTimer) {
    val account = fragment.binding.etEmail.editableText?.toString().orEmpty().trim()
    if (account.isEmpty()) {
        ToastUtils.showShort("账号不能为空")
        return
    }
    if (fragment.binding.loginTypeGroup.getPosition() != 0 && !RegexUtils.isMatch(EMAIL_PATTERN, account)) {
        ToastUtils.showShort("邮箱格式不正确")
        return
    }
    LoadingDialogHelper.showFragmentLoadingPopup(fragment)
    fragment.lifecycleScope.launch {
        if (fragment.delegate.isRequestAccepted(account)) {
            ToastUtils.showShort("验证码发送成功")
            timer.start()
        } else {
            ToastUtils.showShort("验证码发送失败")
        }
        LoadingDialogHelper.dismissLoading()
    }
}

/** The send-code button: enabled with its label when the countdown is over, else the seconds left. */
fun refreshSendCodeButton(fragment: OtherLoginFragment, finished: Boolean, seconds: Long) {
    val button = fragment.binding.sendCodeButton
    button.isEnabled = finished
    button.text = if (finished) "发送" else "${seconds}s"
}

/** Switches the account field to phone numbers. */
fun LoginSyncRepository.phone(binding: LayoutFullLoginBinding) {
    binding.etEmail.setText("")
    binding.etEmail.hint = "请输入手机号"
    binding.etEmail.inputType = InputType.TYPE_CLASS_PHONE
}

/** Switches the account field to e-mail addresses. */
fun LoginSyncRepository.email(binding: LayoutFullLoginBinding) {
    binding.etEmail.setText("")
    binding.etEmail.hint = "请输入邮箱"
    binding.etEmail.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
}

/** Signs in (registering on first use) with the entered account and verification code. */
fun LoginSyncRepository.phone2(binding: LayoutFullLoginBinding) {
    val fragment = binding.root.findFragment<OtherLoginFragment>()
    val account = binding.etEmail.editableText?.toString().orEmpty().trim()
    val code = binding.firstInput.editableText?.toString().orEmpty().trim()
    if (account.isEmpty() || code.isEmpty()) {
        ToastUtils.showShort("账号/验证码不能为空")
        return
    }
    LoadingDialogHelper.showFragmentLoadingPopup(fragment)
    fragment.lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { AuthService().registerWithCredentials(account, code) }
        OtherLoginResultCollector(fragment).emit(handleLogin(result))
    }
}
