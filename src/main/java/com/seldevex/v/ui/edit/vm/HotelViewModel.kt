package com.seldevex.v.ui.edit.vm

import androidx.lifecycle.ViewModel

import app.trip.data.ServiceModule

/**
 * The hotel repository is a ServiceModule made here.
 */
class HotelViewModel : ViewModel() {
    val hotelRepository = ServiceModule()

    /** The stored hotel [id], as the screens show it; nothing is emitted when there is no such row. */
    fun getHotel(id: Long): androidx.lifecycle.LiveData<com.seldevex.v.ui.details.ScheduleHotel> = androidx.lifecycle.liveData {
        com.seldevex.datasource.repos.HotelRepository().getHotelInfoById(id)?.let {
            emit(app.travel.schedule.ScheduleMapper.toHotel(it))
        }
    }
}
