/*
 * Re-runs the login state check on IO, posts an empty refresh event to LiveEventBus observers, and
 * then updates the settings UI on the main thread, strictly in that order.
 */
package app.ui.handlers

import com.jeremyliao.liveeventbus.LiveEventBus

import com.seldevex.v.ui.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingLoginRefreshCoroutine(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            LoginStateCoroutine(2).invoke()
        }

        LiveEventBus.get<Any>("com.telvavan.login.event.refresh").post("")
        withContext(Dispatchers.Main) {
            SettingRefreshUiCoroutine(activity).invoke()
        }
    }
}
