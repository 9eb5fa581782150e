/*
 * Callback invoked with an AuthResult after a third-party sign-in, with the type given at
 * construction selecting the branch. On success it launches LoginSuspendLambda with the result's
 * token and openId in the fragment's lifecycleScope, so that login coroutine is cancelled if the
 * lifecycle ends. On failure it logs a message and dismisses the loading dialog. Only the second
 * branch shows a loading dialog itself before launching.
 */
package app.collectors

import androidx.lifecycle.lifecycleScope
import app.core.ExceptionWrapper
import app.map2.LoadingDialogHelper
import app.playservices.AppUtils
import app.share2.AuthResult
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import com.seldevex.v.ui.user.LoginFragment
import kotlinx.coroutines.launch

/** Handles a third-party login result: type 0 is QQ, any other type is Weibo. */
class LoginResultHandler(val fragment: LoginFragment, val type: Int) : (AuthResult) -> Unit {

    override fun invoke(result: AuthResult) {
        when (type) {
            0 -> {
                // The outcome becomes ResultSuccess(Unit) once the coroutine is launched, or
                // ResultFailure.DEFAULT otherwise, and the checks below act only on the failure
                // case.
                val state = if (result.success) {
                    fragment.lifecycleScope.launch(
                        block = LoginSuspendLambda(fragment, result.token, result.openId, null)
                    )
                    ResultSuccess(Unit)
                } else {
                    ResultFailure.DEFAULT
                }
                if (state is ResultFailure) {
                    AppUtils.logIfNotEmpty("QQ登录失败")
                    LoadingDialogHelper.dismissLoading()
                } else if (state !is ResultSuccess) {
                    throw ExceptionWrapper(false)
                }
            }
            else -> {
                val state = if (result.success) {
                    val currentDialog = LoadingDialogHelper.currentDialog
                    val context = fragment.requireContext()
                    // The dialog is shown before the launch so that it is already up while the
                    // login coroutine runs.
                    LoadingDialogHelper.showLoading(context)
                    fragment.lifecycleScope.launch(
                        block = LoginSuspendLambda(fragment, result.token, result.openId, null)
                    )
                    ResultSuccess(Unit)
                } else {
                    ResultFailure.DEFAULT
                }
                if (state is ResultFailure) {
                    AppUtils.logIfNotEmpty("微博登录失败")
                    LoadingDialogHelper.dismissLoading()
                } else if (state !is ResultSuccess) {
                    throw ExceptionWrapper(false)
                }
            }
        }
    }
}
