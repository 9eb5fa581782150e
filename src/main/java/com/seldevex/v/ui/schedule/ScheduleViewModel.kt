package com.seldevex.v.ui.schedule

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.vo.Schedule

import app.json.JsonConverter

@StabilityInferred(parameters = 1)
class ScheduleViewModel : ViewModel() {
    companion object {
        @JvmStatic
        fun fromEntity(model: ScheduleViewModel, entity: ScheduleEntity): Schedule = with(entity) {
            (JsonConverter.fromJson(contentJson, JsonConverter.typeOf(Schedule::class.java)) as Schedule).apply {
                id = entity.id.toString()
                scheduleId = entity.scheduleId.toString()
                eventID = entity.eventID
                isAutoLocation = entity.autoLocation != 0
                maker = entity.maker != 0
            }
        }
    }
}
