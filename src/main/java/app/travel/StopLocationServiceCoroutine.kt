/*
 * Decides, from two Boolean-returning blocks, whether the location service keeps running. When the
 * block on the Default dispatcher returns true nothing else happens; otherwise a true result from
 * the IO block schedules location work, and a false one stops LocationCenterService.
 */
package app.travel

import android.content.Intent
import util.AppContext
import app.location.LocationWorkScheduler
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import com.seldevex.datasource.service.LocationCenterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopLocationServiceCoroutine {
    suspend operator fun invoke() {
        val superBackOff =
            withContext(Dispatchers.Default, BackupCompleteTask(2, null))
        if (superBackOff) return
        when (withContext(Dispatchers.IO, LocationUpdate(2, null))) {
            true -> {
                LocationWorkScheduler.scheduleLocationWork()
                ResultSuccess(Unit)
            }

            else -> {
                ResultFailure
            }
        }.also {
            when (it) {
                is ResultSuccess -> {

                }

                is ResultFailure -> {
                    val locationCenterService =
                        Intent(AppContext.getContext(), LocationCenterService::class.java)
                    // A failure to stop the service is printed and not rethrown, so the coroutine
                    // still completes normally.
                    try {
                        AppContext.getContext().stopService(locationCenterService)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
