package settings

import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once the account-deletion prompt of the settings screen is confirmed: the session is
 * dropped, the logout event is posted and the settings screen closes.
 */
class SettingTask(private val activity: SettingActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UserSession.logout()
        LiveEventBus.get<Unit>("com.telvavan.login.event.logout").post(Unit)
        activity.finish()
    }
}
