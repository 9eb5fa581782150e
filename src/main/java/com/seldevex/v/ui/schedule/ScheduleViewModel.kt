package com.seldevex.v.ui.schedule

import com.blankj.utilcode.util.GsonUtils

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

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
}
