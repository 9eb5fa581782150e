package app.travel

import android.content.Intent
import app.city.flow.TransformingCollector
import app.city.flow.TransformingFlow
import app.trip.data.AppServices
import app.trip.data.DatacenterIdFetcher
import app.trip.data.RemoteConfigQueryFlow
import app.trip.data.ScheduleQueryErrorHandler
import app.trip.data.UserInfoFetchJob
import com.seldevex.datasource.UserSession
import com.seldevex.v.MainActivity
import com.seldevex.v.WelcomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class WelcomeNavigationCoroutine(
    val activity: WelcomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine block (launch(block = ...)). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        AppServices.getInstance()
        withContext(Dispatchers.IO, DatacenterIdFetcher(null))

        AppServices.getInstance()
        withContext(
            Dispatchers.IO,
            UserInfoFetchJob(null, UserSession.getUid())
        )

        val repository = AppServices.lazyRepository.value
        // collect returns only when the flow completes, so navigation waits for it.
        Y6.L_2.s0(
            Y6.L_2.s0(
                TransformingFlow(RemoteConfigQueryFlow(null, repository)).catch { ScheduleQueryErrorHandler().handle(this, it) }
            )
        ).collect(TransformingCollector(TransformingCollector(CheckListRepository, 3), 2))
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing removes the welcome screen, so back does not return to it.
        activity.finish()
    }
}
