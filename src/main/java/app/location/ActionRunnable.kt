/*
 * A Runnable whose run() picks one of two actions by index2, casting runnable and value to
 * whatever that branch needs. Branch 0 uses index1 as a notification id and value as a schedule
 * list. Any other index2 opens a fragment page with index1 and a Bundle.
 */
package app.location

import com.jeremyliao.liveeventbus.LiveEventBus

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.profileinstaller.DeviceProfileWriter
import androidx.work.multiprocess.IWorkManagerImplCallback

import com.seldevex.datasource.service.GeoFenceManager
import com.seldevex.datasource.service.LocationCenterService
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.details.TripTipsFeedsFragment

import util.AppContext

import java.util.concurrent.CopyOnWriteArraySet

class ActionRunnable(
    val index1: Int,
    val index2: Int,
    val runnable: Any,
    val value: Any
): Runnable {





    override fun run() {

        when(index2) {
            0 -> (runnable as GeoFenceManager).apply {
                val context = this.context
                val schedules = value as List<*>
                // The notification is cancelled before the list is checked, so it goes away even
                // when schedules remain.
                NotificationManagerCompat.from(context).cancel(index1)

                // Only an empty list triggers teardown: the local schedules are cleared, home
                // listeners are told, and the service is stopped unless auto-marking is on.
                if (schedules.isEmpty()) {
                    this.schedules.clear()
                    LiveEventBus.get<Any>("HomeEvent").post("HomeEvent")

                    if (!UserSession.isAutoMark()) {
                        val intent =
                            Intent(AppContext.context, LocationCenterService::class.java)
                        try {
                            AppContext.context.stopService(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
            else -> (runnable as TripTipsFeedsFragment).startContainerPage(
                index1,
                value as Bundle
            )
        }
    }
}
