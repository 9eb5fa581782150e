/*
 * Builds a cold flow that emits one list of nearby points for the fragment's search category. A
 * non-empty cached list is emitted and reported as a cache hit. Otherwise the provider searches
 * around the point, drops items without a cover URL, and saves a non-empty result before emitting
 * it.
 */
package app.nearby

import com.seldevex.map.core.LocationPoint
import com.seldevex.v.view.NearbyAddressListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.map.amap.PoiRepository

suspend fun NearbyFragmentSearchFlow(
    fragment: NearbyAddressListFragment,
    fromPoint: LocationPoint,
) = flow {

    val provider = fragment.stateHolder.provider

    // The !! throws if the fragment has no searchCategory argument.
    val category = fragment.arguments?.getString("searchCategory")!!

    // Results are cached per location, provider and category
    val cachedKey = "$fromPoint,$provider,$category"
    val cacheData = withContext(Dispatchers.IO) {
        CachedPoiLoader(cachedKey)
    }
    if (cacheData.isNotEmpty()) {
        fragment.stateHolder.onCacheHit()
        emit(cacheData)
        return@flow
    }

    val fromPoint2 = LocationPoint(fromPoint.latitude, fromPoint.longitude)
    val nearbyInfoList =
        PoiRepository.get().searchNearby("", category, fromPoint2, fragment.requireContext(), fragment.stateHolder.provider, 1000)
            .filterTo(ArrayList()) {
                !it.coverUrl.isNullOrEmpty()
            }

    if (nearbyInfoList.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            savePoiCache(cachedKey, nearbyInfoList)
        }
    }

    emit(nearbyInfoList)
}
