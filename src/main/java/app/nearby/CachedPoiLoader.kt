/*
 * Reads a cached JSON list of PoiInfoItem by key, returning an empty list when nothing is stored
 * and dropping entries without a name or cover URL.
 */
package app.nearby

import com.blankj.utilcode.util.GsonUtils

import com.seldevex.map.core.PoiInfoItem
import util.AppContext

fun CachedPoiLoader(cacheKey: String): List<PoiInfoItem> {
    val cacheJson = AppContext.getString(cacheKey)
    if (cacheJson.isNullOrEmpty()) {
        return ArrayList()
    }
    return GsonUtils.fromJson<List<PoiInfoItem>>(
        cacheJson,
        GsonUtils.getListType(PoiInfoItem::class.java)
    ).filter {
        it.name.length > 0 && !it.coverUrl.isNullOrEmpty()
    }
}
