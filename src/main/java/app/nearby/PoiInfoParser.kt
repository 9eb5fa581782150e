/*
 * Loads a JSON list of POIs from the cache under the given key and returns only the entries that
 * have both a name and a cover URL.
 */
package app.nearby

import com.blankj.utilcode.util.GsonUtils

import util.AppContext
import com.seldevex.map.core.PoiInfoItem
import kotlinx.coroutines.CoroutineScope

/** Reads the cached POIs stored under [key], keeping only those with a name and a cover. */
class PoiInfoParser(val key: String) : suspend (CoroutineScope) -> ArrayList<PoiInfoItem> {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<PoiInfoItem> {
        val json = AppContext.getCache(key)
        val list: ArrayList<PoiInfoItem>
        // A missing or empty cache entry yields a new empty list, never null.
        if (json != null && json.length != 0) {
            val items: List<PoiInfoItem> = GsonUtils.fromJson(json, GsonUtils.getListType(PoiInfoItem::class.java))
            list = ArrayList()
            for (item in items) {
                // An entry is kept only if its name is non-empty and its coverUrl is non-null and
                // non-empty. For example, three cached entries, one with a blank cover, give a
                // list of two.
                if (item.name.length > 0) {
                    val coverUrl = item.coverUrl
                    if (coverUrl != null && coverUrl.length != 0) {
                        list.add(item)
                    }
                }
            }
        } else {
            list = ArrayList()
        }
        // The list returned is always newly built, so changing it does not change the cached JSON.
        return list
    }
}
