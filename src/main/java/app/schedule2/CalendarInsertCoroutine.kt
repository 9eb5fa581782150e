/*
 * Writes a Schedule into the device calendar as an event, optionally with an alert reminder, and
 * then stores it locally through ScheduleSyncFlow. The event ID returned by the provider links
 * these steps: it is parsed from the inserted URI, used for the reminder row and saved on the
 * ScheduleEntity. If the insert gives no usable ID, false is emitted and no sync runs.
 */
package app.schedule2

import com.blankj.utilcode.util.GsonUtils

import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.contentValuesOf
import androidx.lifecycle.LiveDataScope
import app.travel.schedule.FlowCatchHandler
import app.travel.schedule.LiveDataCollector
import app.trip.data.AppServices
import app.trip.data.ScheduleSyncFlow
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.vo.Schedule
import util.AppContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import java.util.TimeZone

suspend fun LiveDataScope<Any?>.calendarInsertCoroutine(data: Schedule) {
    val startMillis: Long = data.startTime
    val endMillis: Long = data.endTime
    val title: String = data.title
    val description: String = data.remark
    val allDay: Boolean = data.isAllDay
    // Color.parseColor throws IllegalArgumentException on an unparseable color string, which ends
    // the coroutine before any provider write.
    val eventColor: Int = Color.parseColor(data.color)
    val location: String = data.address
    val reminderOffsetMinutes: Int = data.reminderTime
    val isClock: Boolean = data.isClock
    val hasReminder: Boolean = data.reminder

    // Keys are raw CalendarContract.Events column names, and booleans are stored as 1 or 0, so an
    // all-day schedule gives allDay = 1. hasAlarm follows isClock, while the reminder row below
    // depends on the reminder flag.
    val values: ContentValues = contentValuesOf(
        "dtstart" to startMillis,
        "dtend" to endMillis,
        "title" to title,
        "description" to description,
        "calendar_id" to 1,
        "allDay" to if (allDay) 1 else 0,
        "eventColor" to eventColor,
        "eventLocation" to location,
        "eventTimezone" to TimeZone.getDefault().id, // 動態取得使用者時區
        "hasAlarm" to if (isClock) 1 else 0
    )

    val uri: Uri? = AppContext.get().contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)


    // A null URI maps to -1, the failure marker checked below. ContentUris.parseId reads the last
    // path segment, so a URI ending in /events/42 yields 42.
    val eventId: Long = uri?.let { appendedUri ->
        val calId = ContentUris.parseId(appendedUri)
        if (hasReminder) {
            val reminderValues = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, calId)
                put(CalendarContract.Reminders.MINUTES, reminderOffsetMinutes)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            AppContext.get().contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
        }
        calId
    } ?: -1L
    if (eventId > 0L) {
        // The entity keeps the whole Schedule as JSON next to the calendar event ID. It is then
        // passed to ScheduleSyncFlow, whose errors go to FlowCatchHandler and whose results are
        // collected into this LiveData scope.
        val entity = ScheduleEntity(
            uid = UserSession.getUid(),
            createTime = System.currentTimeMillis(),
            startTime = data.startTime,
            endTime = data.endTime,
            contentJson = GsonUtils.toJson(data),
            reminder = if (data.reminder) 1 else 0,
            type = 10,
            eventID = eventId,
            autoLocation = if (data.isAutoLocation) 1 else 0
        )
        (ScheduleSyncFlow(entity, AppServices.scheduleRepository(), entity, entity).sync() as kotlinx.coroutines.flow.Flow<Any?>).flowOn(Dispatchers.IO).catch(FlowCatchHandler(3, 25, null) as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Throwable) -> Unit).collect(LiveDataCollector(this, 16))
    } else {
        // Reached when the provider returned no URI or a non-positive ID.
        emit(false)
    }


}
