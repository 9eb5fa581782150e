/*
 * Validates the email typed into the login layout, then asks the fragment's delegate to send a
 * verification code while a loading popup is shown. The result is reported by toast, and the
 * resend countdown starts only on success.
 */
package app.collectors

import com.seldevex.v.databinding.LayoutFullLoginBinding
import com.seldevex.v.ui.user.OtherLoginFragment
import com.seldevex.v.utils.CodeCountDownTimer
import com.blankj.utilcode.util.ToastUtils
import app.map2.LoadingDialogHelper
import kotlinx.coroutines.CoroutineScope
import com.blankj.utilcode.util.RegexUtils

class SendCodeCoroutine(
    val binding: LayoutFullLoginBinding,
    val activity: OtherLoginFragment,
    val timer: CodeCountDownTimer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val email = binding.etEmail.editableText.toString()
        if (email.isBlank()) {
            ToastUtils.showShort("邮箱地址不能为空")
            return
        }

        // Both checks return before the popup opens, so the delegate only ever sees a non-blank,
        // pattern-matching email.
        if (!RegexUtils.isMatch("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email)) {
            ToastUtils.showShort("邮箱格式不正确")
            return
        }

        // 显示加载对话框
        LoadingDialogHelper.showFragmentLoadingPopup(activity)

        // 调用服务发送验证码
        val success = activity.delegate.isRequestAccepted(email)
        if (success) {
            ToastUtils.showShort("验证码发送成功")
            timer.start()
        } else {
            ToastUtils.showShort("验证码发送失败")
        }
        // Runs after both outcomes, so the popup opened above closes unless the delegate call
        // throws.
        LoadingDialogHelper.dismissLoading()
    }
}
