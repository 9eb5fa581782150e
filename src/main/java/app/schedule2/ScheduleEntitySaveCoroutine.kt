/*
 * Writes a schedule to the repository as a ScheduleEntity stamped with the current user and time.
 * The repository's results flow into the LiveData through LiveDataCollector with kind 19, and no
 * calendar data is touched.
 */
package app.schedule2

import com.blankj.utilcode.util.GsonUtils

import androidx.lifecycle.LiveDataScope
import app.travel.schedule.LiveDataCollector
import app.trip.data.AppServices
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.vo.Schedule

// 保存日程数据到数据库
suspend fun LiveDataScope<Boolean>.saveScheduleEntity(schedule: Schedule) {
    // The whole schedule is stored as JSON next to its start and end times, its event ID, and
    // three flags stored as 1 or 0.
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
    source.collect(LiveDataCollector(this, 19))
}
