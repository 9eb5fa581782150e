/*
 * Handles each sign-in result of the other sign-in screen: hides the loading dialog, then on
 * success posts a refresh event, opens MainActivity with loginState true and leaves the screen; on
 * an ApiFailure it logs the message and, for code 1001, moves the login type group to position 0.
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
import com.seldevex.v.ui.user.OtherLoginFragment
import kotlinx.coroutines.flow.FlowCollector

/** The sign-in result on the other sign-in screen (was StateCollector kind 1). */
class OtherLoginResultCollector(private val target: OtherLoginFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as ApiResult<*>
        LoadingDialogHelper.dismissLoading()
        // Same success rule as the login screen's.
        val ok = ApiHelper.isSuccess(result) && AppPreferences.getString("token", "").isNotEmpty() ||
            result is ApiCompleted && result.code == 200
        // Success means a success result with a non-empty stored "token", or an ApiCompleted with
        // code 200; since && binds tighter than ||, the token check applies only to the first
        // case.
        if (ok) {
            LiveEventBus.get<String>("com.telvavan.login.event.refresh").post("")
            val intent = Intent(target.requireContext(), MainActivity::class.java)
            intent.putExtra("loginState", true)
            target.startActivity(intent)
            target.requireActivity().onBackPressedDispatcher.onBackPressed()
        } else if (result is ApiFailure) {
            AppUtils.logIfNotEmpty(result.msg)
            if (result.code == 1001) {
                target.binding.loginTypeGroup.setPosition(0, true)
            }
        }
    }
}
