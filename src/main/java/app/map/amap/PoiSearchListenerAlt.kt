/*
 * Forwards each finished POI search to PoiRepository.mapPoiResult with the deferred that the
 * search awaits, ignoring single-item callbacks and the result code; both PoiRepository searches
 * attach this listener.
 */
package app.map.amap

import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.seldevex.map.core.PoiInfoItem
import kotlinx.coroutines.CompletableDeferred

class PoiSearchListenerAlt(
    private val owner: PoiRepository,
    private val continuation: CompletableDeferred<List<PoiInfoItem>>
) : PoiSearchV2.OnPoiSearchListener {

    override fun onPoiItemSearched(poiItem: PoiItemV2, rCode: Int) {
        // No-op
    }

    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        owner.mapPoiResult(result, continuation)
    }
}
