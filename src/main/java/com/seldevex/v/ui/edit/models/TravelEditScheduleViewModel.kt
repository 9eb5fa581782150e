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


}
