/*
 * Builds a cold flow that emits one list of nearby points for the bottom-sheet dialog. It reads
 * from PoiInfoParser under a location, provider and category key, and emits that list, with
 * errorTracker notified, when it is non-empty. Otherwise the provider search runs and items
 * lacking a cover URL are dropped. A non-empty result goes to PoiCacheSaver before it is emitted.
 */
package app.nearby

import com.seldevex.map.core.LocationPoint
import com.seldevex.v.view.NearbyAddressListBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.map.amap.PoiRepository

suspend fun NearbySearchFlow(
    fragment: NearbyAddressListBottomSheetDialog,
    fromPoint: LocationPoint,
) = flow {

    val provider = fragment.errorTracker.provider

    val category = fragment.arguments?.getString("searchCategory")!!

    // Results are cached per location, provider and category
    val cachedKey = "$fromPoint,$provider,$category"
    val cacheData = withContext(Dispatchers.IO) {
        PoiInfoParser(cachedKey).invoke(this)
    }
    if (cacheData.isNotEmpty()) {
        fragment.errorTracker.onCacheHit()
        emit(cacheData)
        return@flow
    }

    val fromPoint2 = LocationPoint(fromPoint.latitude, fromPoint.longitude)
    val nearbyInfoList =
        PoiRepository.get().searchNearby("", category, fromPoint2, fragment.requireContext(), fragment.errorTracker.provider, 1000)
            .filterTo(ArrayList()) {
                !it.coverUrl.isNullOrEmpty()
            }

    // Empty results are never stored, so the next collection searches again.
    if (nearbyInfoList.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            PoiCacheSaver(cachedKey, nearbyInfoList).invoke(this)
        }
    }

    emit(nearbyInfoList)
}
