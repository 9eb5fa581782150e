package app.nearby

import com.seldevex.map.core.PoiInfoItem
import util.AppContext
import util.JsonConverter

fun PoiCacheSaver2(
    cacheKey: String,
    nearbyInfoList: ArrayList<PoiInfoItem>,
) {
    // Stored as a JSON list, which CachedPoiLoader reads back by key.
    val jsonString = JsonConverter.toJson(nearbyInfoList)
    AppContext.put(259200, cacheKey, jsonString)
}
