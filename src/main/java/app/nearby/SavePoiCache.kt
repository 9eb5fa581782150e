/*
 * Serializes the list to JSON with Gson and stores it in AppContext under the given key.
 */
package app.nearby

import com.blankj.utilcode.util.GsonUtils

import com.seldevex.map.core.PoiInfoItem
import util.AppContext

fun savePoiCache(
    cacheKey: String,
    nearbyInfoList: ArrayList<PoiInfoItem>,
) {
    val jsonString = GsonUtils.toJson(nearbyInfoList)
    AppContext.put(259200, cacheKey, jsonString)
}
