/*
 * Groups one plan's train, hotel and flight schedule entity lists; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity

@Keep
class PlanBean(
    var trains: List<ScheduleTrainEntity>,
    var hotels: List<ScheduleHotelEntity>,
    val flights: List<ScheduleFlightEntity>
)
