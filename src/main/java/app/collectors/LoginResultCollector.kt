/*
 * Reacts to the sign-in result on the login screen by hiding the loading dialog. On success it
 * posts a refresh event, opens MainActivity with loginState true and closes the login screen. On
 * an ApiFailure it passes the message to logIfNotEmpty.
 */
package app.collectors

import android.content.Intent
import app.map2.LoadingDialogHelper
import app.playservices.AppUtils
import app.trip.net.ApiCompleted
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.MainActivity
import com.seldevex.v.ui.user.LoginFragment
import kotlinx.coroutines.flow.FlowCollector

/** The sign-in result on the login screen (was StateCollector kind 0). */
class LoginResultCollector(private val target: LoginFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as ApiResult<*>
        LoadingDialogHelper.dismissLoading()
        // Because && binds tighter than ||, success means either a successful result with a
        // non-empty stored token, or an ApiCompleted with code 200.
        val ok = ApiHelper.isSuccess(result) && AppPreferences.getString("token", "").isNotEmpty() ||
            result is ApiCompleted && result.code == 200
        if (ok) {
            LiveEventBus.get<String>("com.telvavan.login.event.refresh").post("")
            val intent = Intent(target.requireContext(), MainActivity::class.java)
            intent.putExtra("loginState", true)
            target.startActivity(intent)
            target.finishWithTransition()
        } else if (result is ApiFailure) {
            AppUtils.logIfNotEmpty(result.msg)
        }
    }
}
