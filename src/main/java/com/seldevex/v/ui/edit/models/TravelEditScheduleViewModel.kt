package com.seldevex.v.ui.edit.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import util.AppContext
import com.seldevex.v.ui.edit.models.CacheLookup
import com.seldevex.v.ui.edit.models.CacheSave
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.map.core.PoiInfoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.map.amap.PoiRepository
import app.travel.FlightInfoLoader

class TravelEditScheduleViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        // Uses the cached POIs for the key if any, otherwise searches and caches a non-empty result
        @JvmStatic
        suspend fun resolveLocation(
            viewModel: TravelEditScheduleViewModel,
            query: String,
            area: String,
            cityCode: String,
            pageSize: Int,
        ): LongLat? {
            // The key is built from all four inputs, e.g. "q_c_20_a". A change in any one of them
            // misses the cache.
            val poiKey = "${query}_${cityCode}_${pageSize}_$area"
            val cachedList = withContext(Dispatchers.IO) {
                CacheLookup(poiKey)
            }
            val list = if (cachedList.isNotEmpty()) cachedList
            else (PoiRepository.get().searchPois(query, area, cityCode, AppContext.getApp(), pageSize) as List<PoiInfoItem>).also { result ->
                if (result.isNotEmpty()) withContext(Dispatchers.IO) {
                    CacheSave(result, poiKey)
                }
            }
            return if (list.isNotEmpty()) list.first().let { LongLat(it.longitude, it.latitude) }
            else {
                null
            }
        }
    }

    /**
     * These lazies are unsynchronized, so access them from one thread only.
     */
    val poiCache = lazy(LazyThreadSafetyMode.NONE) { app.trip.data.TripRepository() }
    val scheduleDates = lazy(LazyThreadSafetyMode.NONE) { app.trip.data.TripRepository2() }

    val lazyService = lazy { FlightInfoLoader() }

    /** The flights numbered [flightNo] on [date], looked up by [mimevel.FlightScheduleFetcher]; emitted once. */
    fun fetchFlightSchedule(flightNo: String, date: String) =
        androidx.lifecycle.liveData<Any?> { mimevel.FlightScheduleFetcher(this@TravelEditScheduleViewModel, flightNo, date)(this) }

    /** Saves [flight] under the plan [planId] through [mimevel.FlightScheduleFlow]; its result is emitted. */
    fun saveFlightSchedule(flight: com.seldevex.v.ui.details.ScheduleFlight, planId: Long) =
        androidx.lifecycle.liveData<Any> { mimevel.FlightScheduleFlow(this@TravelEditScheduleViewModel, flight, planId)(this) }

    /**
     * Saves [items] as places of day [day] of the trip [tripId] (new rows, after the day's places);
     * the result carries the error when the save fails.
     */
    fun updateDayPois(items: List<com.seldevex.v.ui.details.ScheduleDestination>, day: Int, tripId: Long) =
        androidx.lifecycle.liveData<Result<Boolean>> {
            emit(runCatching {
                app.backup.ScheduleRepository2().saveScheduleDests(items.map {
                    app.travel.schedule.ScheduleMapper.toDestEntity(it).apply {
                        tipsId = tripId
                        this.day = day
                    }
                })
            })
        }

    /**
     * Stores the flight record [dto] in its plan as the form hands it (time, airports, their cities and
     * positions): a new row for id -1, dated today, else the row with that id, which keeps its date and
     * what the form doesn't show (cities not picked again, arrival time, boarding, price, remark). It is
     * saved and sent to the server through [mimevel.FlightScheduleFlow], as [saveFlightSchedule] does;
     * emits true once the row is written.
     */
    fun addTravelRecord(dto: com.seldevex.datasource.remote.dto.AddTravelRecordDto) = androidx.lifecycle.liveData<Any> {
        val old = if (dto.id > 0) poiCache.value.getScheduleFlight(dto.id) else null
        val flight = com.seldevex.v.ui.details.ScheduleFlight(
            maxOf(dto.id, 0L),
            old?.startDate ?: java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date()),
            dto.startTime.removeSuffix("-"),
            dto.endTime.ifEmpty { old?.endTime.orEmpty() },
            dto.startStopName,
            dto.endStopName,
            dto.startCityName.ifEmpty { old?.startCityName.orEmpty() },
            dto.endCityName.ifEmpty { old?.endCityName.orEmpty() },
            dto.transportNumber,
            old?.boarding,
            old?.price,
            old?.remark,
            LongLat(dto.startLongitude ?: 0.0, dto.startLatitude ?: 0.0),
            LongLat(dto.endLongitude ?: 0.0, dto.endLatitude ?: 0.0),
        )
        mimevel.FlightScheduleFlow(this@TravelEditScheduleViewModel, flight, dto.travelId.toLong())(this)
    }

    /** Stores [train] in the plan [planId] on [date] (yyyy-MM-dd); true once the row is written. */
    fun saveTrain(train: com.seldevex.datasource.remote.Train, date: String, planId: Long) = androidx.lifecycle.liveData<Boolean> {
        val none = LongLat(0.0, 0.0).toString()
        val entity = com.seldevex.datasource.local.entities.ScheduleTrainEntity(
            planId = planId,
            startName = train.departStation,
            endName = train.arrivalStation,
            startDate = date,
            startTime = train.departTime,
            endTime = train.arrivalTime,
            trainNumber = train.trainNum,
            boarding = null,
            trainRoom = null,
            trainSeat = null,
            price = null,
            remark = null,
            startLongLat = none,
            endLongLat = none,
        )
        emit(app.backup.ScheduleRepository().saveTrain(entity) > 0)
    }

    /** The hotels picked in the hotel search, each to be added to the trip's schedule. */
    val searchResult = kotlinx.coroutines.flow.MutableSharedFlow<com.seldevex.v.ui.details.ScheduleHotel>()
}
