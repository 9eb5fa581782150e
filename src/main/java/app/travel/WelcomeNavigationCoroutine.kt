/*
 * Runs the welcome screen's startup work and then leaves for the main screen. On the IO dispatcher
 * it fetches the datacenter id, then user info for the current session uid, then collects the
 * remote config query through two wrapping collectors into the config registry, with query errors
 * sent to ScheduleQueryErrorHandler.
 */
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
import kotlinx.coroutines.flow.FlowCollector
import app.cloud.CloudConfigRegistry
import com.garbetix.cloud.sdk.CloudConfig

class WelcomeNavigationCoroutine(
    val activity: WelcomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine block (launch(block = ...)). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Each step is a separate withContext call, so the uid is read only after the datacenter
        // fetch completes.
        withContext(Dispatchers.IO, DatacenterIdFetcher(null))

        withContext(
            Dispatchers.IO,
            UserInfoFetchJob(null, UserSession.getUid())
        )

        val repository = AppServices.lazyRepository.value
        // collect returns only when the flow completes, so navigation waits for it.
        // The configs read go to CloudConfigRegistry (a FlowCollector in the shrunk build).
        TransformingFlow(RemoteConfigQueryFlow(null, repository)).catch { ScheduleQueryErrorHandler().handle(this, it) }
            .collect(TransformingCollector(TransformingCollector(FlowCollector { CloudConfigRegistry.registerConfigs(it as List<CloudConfig>) }, 3), 2))
        // Navigation still happens when the query failed, as long as the error handler does not
        // rethrow.
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
