package com.seldevex.v.ui.details.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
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

    /** The places the hotel search showed, restored when its page comes back. */
    val poiItems = ArrayList<Any?>()

    /** The list position shown with [poiItems]. */
    @JvmField
    var scrollPosition = 0

    /** The city code the place search of the trip's days runs in. */
    @JvmField
    var keyword: String = ""

    /** The guide repository of [scheduleRepositoryLazy]. */
    val scheduleRepository: TripTipsRepository @JvmName("scheduleRepositoryValue") get() = getScheduleRepository()

    /**
     * A new LiveData per call; callers should keep one per trip.
     */
    fun loadDay(tripId: Long) =
        liveData<List<City>?> { CityListFlow(this@TravelScheduleViewModel, tripId) }

    @JvmField
    var selectedDay = 0

    /** The guide's places counted per day, with each day's city (one list, read once). */
    fun dayCountsFlow(travelId: Long): kotlinx.coroutines.flow.Flow<List<*>> =
        kotlinx.coroutines.flow.flow { emit(getScheduleRepository().getBaseStatistics(travelId)) }

    /** The places of day [day] of the guide [tipsId], in their order. */
    fun scheduleDestinationsFlow(tipsId: Long, day: Int): kotlinx.coroutines.flow.Flow<List<*>> =
        kotlinx.coroutines.flow.flow { emit(app.backup.ScheduleRepository().getDestinationsByDay(tipsId, day)) }

    /** The guide's day numbers, 1 to its days ([app.travel.schedule.TripDayCountFlow]), for the editor's day chips. */
    fun dayCountsPagingFlow(travelId: Long): LiveData<List<*>> =
        liveData<Any?> { app.travel.schedule.TripDayCountFlow(this@TravelScheduleViewModel, travelId)(this) }.map { it as List<*> }

    /** The places of the day at [dayIndex] (0 for the first day) as LiveData; see [scheduleDestinationsFlow]. */
    fun scheduleDestinationsPagingFlow(tipsId: Long, dayIndex: Int): LiveData<List<*>> =
        scheduleDestinationsFlow(tipsId, dayIndex + 1).asLiveData()

    /** Saves [destination] as a place of the trip [tripId]; the LiveData gives the save's result. */
    fun saveScheduleDestination(destination: com.seldevex.v.ui.details.ScheduleDestination, tripId: Long): LiveData<Any?> =
        androidx.lifecycle.liveData { app.travel.schedule.DestinationSaveFlow(this@TravelScheduleViewModel, destination, tripId)(this) }

    /** The page of place results the hotel search asks for next. */
    val paging = PageCounter()

    /** The flight record with this id, for the flight edit form. */
    fun getFlightData(id: Long): LiveData<com.seldevex.v.ui.edit.vm.FlightData> = androidx.lifecycle.liveData {
        app.trip.data.TripRepository().getScheduleFlight(id)?.let { emit(com.seldevex.v.ui.edit.vm.FlightData.from(it)) }
    }
}

/** A 1-based page number for paged searches: back to 1 for a new search, one on after each non-empty page. */
class PageCounter {
    var page: Int = 1

    fun onPageLoaded() {
        page += 1
    }

    fun nextPage() = onPageLoaded()
}
