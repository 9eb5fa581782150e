/*
 * Runs keyword place searches, batch reverse geocoding and static map fetches through one lazily
 * created PoiService, with each call switched onto the IO dispatcher.
 */
package com.seldevex.datasource.repos

import api.ApiClient
import com.amap.api.maps.model.LatLng
import com.seldevex.datasource.remote.PoiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PoiSearchRepository {
    private val apiServiceLocation by lazy { ApiClient.create<PoiService>() }

    suspend fun searchPoiByKeywords(keyword: String, region: String) = withContext(Dispatchers.IO) {
        apiServiceLocation.searchPoi(
            keywords = keyword,
            types = "base",
            city = region,
            citylimit = 20,
            ak = "YOUR_API_KEY"
        )
    }

    suspend fun searchPoiByLocations(locations: List<LatLng>) = withContext(Dispatchers.IO) {
        val baseUrl = "https://regeo.market.alicloudapi.com/v3/geocode/regeo?location="
        // Each point becomes longitude then latitude, and points are joined by a pipe; for
        // example, (lat 30.1, lng 120.2) and (lat 31.0, lng 121.0) give 120.2,30.1|121.0,31.0,
        // while an empty list leaves the location value blank.
        val locationsParam = locations.joinToString("|") { "${it.longitude},${it.latitude}" }
        val paramsUrl = "&extensions=all&batch=true&roadlevel=1&radius=0&homeorcorp=1"
        apiServiceLocation.regeo(baseUrl + locationsParam + paramsUrl)
    }

    suspend fun fetchStaticMapUrl(mapUrl: String) =
        withContext(Dispatchers.IO) {
            apiServiceLocation.fetchStaticMap(mapUrl)
        }

}
