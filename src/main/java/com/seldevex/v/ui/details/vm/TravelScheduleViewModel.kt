package com.seldevex.v.ui.details.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.callbacks.ProviderFactory
import app.trip.data.TripRepository
import app.trip.data.TripTipsRepository
import app.travel.schedule.CityListFlow
import com.seldevex.android.base.data.City
import app.travel.schedule.ScheduleCacheFlow
import app.travel.schedule.TripDayCityFlow
import tracking.ErrorTrackerHolder

class TravelScheduleViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val tripRepositoryLazy: Lazy<Any?> =
        lazy(ProviderFactory(5))
    @JvmField
    val scheduleRepositoryLazy: Lazy<Any?> =
        lazy(ProviderFactory(6))

    companion object {
        @JvmStatic
        fun getTripRepository(model: TravelScheduleViewModel): TripRepository {
            // Throws ClassCastException if the holder yields anything but a TripRepository.
            return model.tripRepositoryLazy.value as TripRepository
        }

        @JvmStatic
        fun loadSchedule(
            id: Int,
            key: String,
            searchCategory: String,
            city: String
        ): LiveData<List<*>> =
            liveData { ScheduleCacheFlow(key, city, id, searchCategory) }
    }

    /** One [app.travel.schedule.DayCityItem] per day of the trip, with the city recorded for that day. */
    fun modifyDayItems(tripId: Long): LiveData<Any?> =
        liveData { TripDayCityFlow(this@TravelScheduleViewModel, tripId)(this) }

    /** The trip repository of [tripRepositoryLazy]. */
    val tripRepository: TripRepository get() = getTripRepository(this)

    @JvmField
    val stateHolder = ErrorTrackerHolder()
    @JvmField
    val pendingJobs = arrayListOf<Any>()

    fun getScheduleRepository(): TripTipsRepository {
        return scheduleRepositoryLazy.value as TripTipsRepository
    }

    /**
     * A new LiveData per call; callers should keep one per trip.
     */
    fun loadDay(tripId: Long) =
        liveData<List<City>?> { CityListFlow(this@TravelScheduleViewModel, tripId) }

    @JvmField
    var selectedDay = 0
}
