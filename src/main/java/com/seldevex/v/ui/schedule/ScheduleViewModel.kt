/*
 * Turns stored schedule entities into Schedule objects. It also wraps the calendar-insert and
 * load-all coroutine helpers in LiveData and Flow builders for the UI.
 */
package com.seldevex.v.ui.schedule

import com.blankj.utilcode.util.GsonUtils

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.schedule2.calendarInsertCoroutine
import app.schedule2.loadAllSchedulesCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.vo.Schedule


@StabilityInferred(parameters = 1)
class ScheduleViewModel : ViewModel() {
    companion object {
        @JvmStatic
        fun fromEntity(model: ScheduleViewModel, entity: ScheduleEntity): Schedule = with(entity) {
            (GsonUtils.fromJson(contentJson, Schedule::class.java) as Schedule).apply {
                id = entity.id.toString()
                scheduleId = entity.scheduleId.toString()
                eventID = entity.eventID
                isAutoLocation = entity.autoLocation != 0
                maker = entity.maker != 0
            }
        }
    }

    /** Writes [schedule] to the system calendar and saves it; the live data emits the outcome. */
    fun calendarInsert(schedule: Schedule): LiveData<Any?> = liveData { calendarInsertCoroutine(schedule) }

    /** The current user's schedules, read once per collection. */
    fun loadScheduleAll(): Flow<List<out Schedule>> = flow { loadAllSchedulesCoroutine(this@ScheduleViewModel) }
}
