/*
 * Runs keyword and nearby POI searches on the AMap search SDK and turns its callbacks into
 * suspending calls. Each search builds a query of 50 items per page and attaches a
 * PoiSearchListenerAlt that holds a CompletableDeferred. It then starts the asynchronous search
 * and suspends on await. The listener passes the SDK result to mapPoiResult, which completes the
 * deferred with PoiInfoItems. Screens reach one lazily created instance through get().
 */
package app.map.amap

import android.content.Context
import app.map.PoiService
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearchV2
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import kotlinx.coroutines.CompletableDeferred
import java.util.ArrayList

class PoiRepository : PoiService {
    /**
     * Completes [continuation] with one PoiInfoItem per result item, in SDK order, or with an
     * empty list when the result or its item list is null; either way the awaiting search resumes.
     */
    fun mapPoiResult(result: PoiResultV2?, continuation: CompletableDeferred<List<PoiInfoItem>>) {
        val pois = result?.pois
        if (pois != null) {
            val mappedPois = pois.mapTo(ArrayList(pois.size)) { item ->
                val src = if (item.photos.isNullOrEmpty()) "" else item.photos?.firstOrNull()?.url
                val alias = item.business?.alias ?: ""
                val telephone = item.business?.tel ?: ""
                // The address is province, city and snippet joined with no separator.
                val address = item.provinceName + item.cityName + item.snippet

                PoiInfoItem(
                    address,
                    item.adName,
                    item.cityName,
                    item.cityCode,
                    item.poiId,
                    item.title,
                    item.provinceName,
                    alias,
                    telephone,
                    src,
                    item.latLonPoint.latitude,
                    item.latLonPoint.longitude,
                    item.snippet
                )
            }
            continuation.complete(mappedPois.toList())
        }
        // The second null check means a null result still completes the deferred; without it the
        // caller's await would never resume.
        val pois1 = result?.pois
        if (pois1 == null) {
            continuation.complete(mutableListOf())
        }
    }

    suspend fun searchPois(
        keyword: String,
        category: String,
        city: String,
        context: Context,
        pageNum: Int
    ): Any {
        val continuation = CompletableDeferred<List<PoiInfoItem>>()
        // An empty city is passed to the query as null rather than as an empty string.
        val queryCity = if (city.isEmpty()) null else city
        val query = PoiSearchV2.Query(keyword, category, queryCity).apply {
            setPageSize(50)
            setPageNum(pageNum)
            setShowFields(PoiSearchV2.ShowFields(-1))
        }
        val poiSearch = PoiSearchV2(context, query).apply {
            setOnPoiSearchListener(PoiSearchListenerAlt(this@PoiRepository, continuation))
            searchPOIAsyn()
        }
        return continuation.await()
    }

    /**
     * Searches the POIs of [types] (and [keyword]) within [radius] metres of [point], nearest first, 50 to a
     * page; [pageNum] picks the page.
     */
    suspend fun searchNearby(
        keyword: String,
        types: String,
        point: LocationPoint?,
        context: Context,
        pageNum: Int,
        radius: Int
    ): MutableList<PoiInfoItem> {
        val continuation = CompletableDeferred<List<PoiInfoItem>>()
        val query = PoiSearchV2.Query(keyword, types, null).apply {
            setPageSize(50)
            setPageNum(pageNum)
            setDistanceSort(true)
        }
        PoiSearchV2(context, query).apply {
            // With a null point no search bound is set, so [radius] has no effect.
            point?.let { setBound(PoiSearchV2.SearchBound(LatLonPoint(it.latitude, it.longitude), radius)) }
            setOnPoiSearchListener(PoiSearchListenerAlt(this@PoiRepository, continuation))
            searchPOIAsyn()
        }
        return continuation.await().toMutableList()
    }

    companion object {
        /**
         * by lazy creates the instance on first access and is synchronized by default.
         */
        private val instance by lazy { PoiRepository() }

        /** The repository the screens share. */
        @JvmStatic
        fun get(): PoiRepository = instance
    }
}
