/*
 * Brings a schedule's alert in the device calendar in line with its reminder flag, then reports
 * success through a LiveData scope. syncCalendar first checks that the calendar event exists; if
 * it does not, it emits false. If it does, it inserts, replaces or deletes the event's reminder
 * row. Only when that calendar change succeeds does it hand off to emitResult, which stores the
 * schedule through the repository and lets LiveDataCollector emit the outcome. The calendar
 * provider calls here need calendar read and write permission.
 */
package app.schedule2

import com.blankj.utilcode.util.GsonUtils

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import androidx.lifecycle.LiveDataScope
import app.travel.schedule.LiveDataCollector
import app.trip.data.AppServices
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.vo.Schedule
import util.AppContext

suspend fun LiveDataScope<Boolean>.syncCalendar(schedule: Schedule) {
    val eventID = schedule.eventID
    val reminder = schedule.reminder
    val reminderTime = schedule.reminderTime
    // The query on this single-event URI only tests existence: its rows are never read, and the
    // cursor is closed straight away.
    val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID)
    val cursor = AppContext.context.contentResolver.query(
        eventUri, null, null, null, null
    )
    if (cursor != null && cursor.count != 0) {
        cursor.close()
        val projection = arrayOf(CalendarContract.Reminders._ID)
        // Returns the reminder rows for eventID, with only the _ID column projected.
        val cursor = CalendarContract.Reminders.query(
            AppContext.context.contentResolver, eventID, projection
        )
        // The cases are: a reminder is wanted and none exists, so insert; otherwise the else
        // branch replaces or deletes the first existing row. When no reminder is wanted and none
        // exists, the else branch also runs and the result is false.
        val result = if (reminder && (cursor == null || cursor.count <= 0)) {
            cursor?.close()
            // 没有已有提醒时添加一个新的提醒
            val values = ContentValues()
            values.put(CalendarContract.Reminders.EVENT_ID, eventID)
            // Per CalendarContract, MINUTES is how many minutes before the event start the alert
            // fires.
            values.put(CalendarContract.Reminders.MINUTES, reminderTime)
            values.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            val uri = AppContext.context.contentResolver.insert(
                CalendarContract.Reminders.CONTENT_URI, values
            )
            // A null URI from insert counts as failure.
            uri != null
        } else {
            // 删除已有提醒；仍需提醒时再重新添加
            var averringUri: Uri? = null
            // Only the first reminder row is used; any further reminders on the event are left as
            // they are.
            if (cursor != null && cursor.moveToNext()) {
                val minId =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Reminders._ID))
                // IDs of 0 or below leave averringUri null, which makes the result false.
                if (minId > 0) {
                    averringUri = ContentUris.withAppendedId(
                        CalendarContract.Reminders.CONTENT_URI, minId
                    )
                }
            }
            cursor?.close()
            if (averringUri != null) {
                // When the reminder is turned off, success means delete removed at least one row.
                if (!reminder && cursor != null) {
                    AppContext.context.contentResolver.delete(
                        averringUri, null, null
                    ) > 0
                } else if (reminder && cursor != null && AppContext.context.contentResolver.delete(
                        averringUri, null, null
                    ) > 0
                ) {
                    cursor.close()
                    // When the reminder is on and an old row existed, that row is deleted first
                    // and a new one is inserted with the current reminderTime, so a changed lead
                    // time replaces the old one.
                    val values = ContentValues()
                    values.put(CalendarContract.Reminders.EVENT_ID, eventID)
                    values.put(CalendarContract.Reminders.MINUTES, reminderTime)
                    values.put(
                        CalendarContract.Reminders.METHOD,
                        CalendarContract.Reminders.METHOD_ALERT
                    )
                    val uri = AppContext.context.contentResolver.insert(
                        CalendarContract.Reminders.CONTENT_URI, values
                    )
                    uri != null
                } else false
            } else false
        }
        // On success nothing is emitted here; the emission comes from the repository save inside
        // emitResult.
        if (result) {
            emitResult(schedule)
        } else {
            emit(false)
        }
    } else {
        cursor?.close()
        emit(false)
    }
}

// 保存日程数据到数据库并收集结果
private suspend fun LiveDataScope<Boolean>.emitResult(schedule: Schedule) {
    // The entity carries the current user's uid, the whole schedule as JSON, the current time in
    // milliseconds, and the flags stored as 1 or 0. The constant 10 is passed through as it
    // stands.
    val source = AppServices.scheduleRepository().syncSchedule(
        ScheduleEntity(
            schedule.id.toInt(),
            schedule.scheduleId.toLong(),
            UserSession.getUid(),
            GsonUtils.toJson(schedule),
            System.currentTimeMillis(),
            schedule.startTime,
            schedule.endTime,
            10,
            schedule.eventID,
            if (schedule.isAutoLocation) 1 else 0,
            if (schedule.maker) 1 else 0,
            if (schedule.reminder) 1 else 0
        )
    )
    // Results reach the LiveData only through LiveDataCollector, which is created with kind 18.
    source.collect(LiveDataCollector(this, 18))
}
