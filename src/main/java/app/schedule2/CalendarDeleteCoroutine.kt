/*
 * Removes a schedule's event from the device calendar, but only if the provider still holds a row
 * for its event ID. It then runs TripSyncFlow for the schedule's ID and collects the results into
 * the calling LiveData scope, with the upstream work on Dispatchers.IO.
 */
package app.schedule2

import android.content.ContentUris
import android.net.Uri
import android.provider.CalendarContract
import androidx.lifecycle.LiveDataScope
import app.travel.schedule.LiveDataCollector
import app.trip.data.AppServices
import app.trip.data.ScheduleRepository
import app.trip.data.TripSyncFlow
import com.seldevex.datasource.vo.Schedule
import util.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun LiveDataScope<Any?>.calendarDeleteCoroutine(data: Schedule) {
    val schedule = data
    val eventId = schedule.eventID

    val uri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
    val cursor = AppContext.get().contentResolver.query(uri, null, null, null, null)
    // The query is only a presence check, and the cursor is closed in both branches before any
    // delete; a null cursor skips the delete entirely.
    if (cursor != null) {
        if (cursor.count != 0) {
            cursor.close()
            AppContext.get().contentResolver.delete(uri, null, null)
        } else {
            cursor.close()
        }
    }
    val scheduleRepository: ScheduleRepository = AppServices.scheduleRepository()
    val scheduleId = schedule.scheduleId.toLong()
    // TripSyncFlow is given the same scheduleId twice, and flowOn moves only the upstream work to
    // IO.
    TripSyncFlow(scheduleRepository, scheduleId, scheduleId).asFlow().flowOn(Dispatchers.IO).collect(LiveDataCollector(this, 17))
}
