/*
 * Keeps the periodic "LocationServer" work and the location service in step with the auto mark
 * setting. When the setting is off, the service is stopped and the unique work is cancelled. When
 * it is on, the service is started if unique work already exists, and the 15-minute periodic work
 * is enqueued.
 */
package app.location

import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import util.AppContext
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.service.LocationCenterService
import com.seldevex.datasource.service.LocationServerWorker
import java.util.concurrent.TimeUnit

abstract class LocationWorkScheduler {

    companion object {

        @JvmStatic
        fun scheduleLocationWork() {
            val appWorkManager = WorkManager.getInstance(AppContext.getContext())
            val locationWorkerWork =
                appWorkManager.getWorkInfosForUniqueWork("LocationServer")
            if (!UserSession.isAutoMark()) {
                val serviceIntent = Intent(AppContext.getContext(), LocationCenterService::class.java)
                try {
                    // A failure to stop the service is only printed, so the work is still
                    // cancelled after it.
                    AppContext.getContext().stopService(serviceIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                locationWorkerWork.cancel(true)
                appWorkManager.cancelUniqueWork("LocationServer")
                return
            }

            // get() blocks the calling thread until WorkManager returns the work infos.
            if (locationWorkerWork.get().isNotEmpty()) {
                val mIntent = Intent(AppContext.getContext(), LocationCenterService::class.java)
                mIntent.putExtra("auto", "autoMark")
                AppContext.startService(mIntent)
            }
            val workRequest =
                PeriodicWorkRequestBuilder<LocationServerWorker>(15, TimeUnit.MINUTES)
                    .build()
            // KEEP leaves any existing periodic work and its schedule as they are, so repeated
            // calls do not restart the period.
            appWorkManager.enqueueUniquePeriodicWork(
                "LocationServer",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }

    }
}
