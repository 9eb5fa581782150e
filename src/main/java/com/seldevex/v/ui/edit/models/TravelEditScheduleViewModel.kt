package com.seldevex.v.ui.edit.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import util.AppContext
import cache.CacheLookup
import cache.CacheSave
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
            else PoiRepository.get().searchPois(query, area, cityCode, AppContext.getApp(), pageSize).also { result ->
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
    private val poiCache by lazy(LazyThreadSafetyMode.NONE) { scopedProvider<PoiInfoItem>() }
    private val scheduleDates by lazy(LazyThreadSafetyMode.NONE) { scopedProvider<SelectPeriodDate>() }

    val lazyService = lazy { FlightInfoLoader() }


}
