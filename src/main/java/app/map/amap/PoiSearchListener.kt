/*
 * Forwards a finished POI search from the AMap SDK to PoiRepository.mapPoiResult, together with
 * the deferred that the search awaits. Single-item callbacks are ignored. Its code matches
 * PoiSearchListenerAlt.
 */
package app.map.amap

import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.seldevex.map.core.PoiInfoItem
import kotlinx.coroutines.CompletableDeferred

class PoiSearchListener(
    private val owner: PoiRepository,
    private val continuation: CompletableDeferred<List<PoiInfoItem>>
) : PoiSearchV2.OnPoiSearchListener {

    override fun onPoiItemSearched(poiItem: PoiItemV2, i: Int) {
        // No-op
    }

    override fun onPoiSearched(result: PoiResultV2?, i: Int) {
        owner.mapPoiResult(result, continuation)
    }
}
