package app.nearby

import com.blankj.utilcode.util.GsonUtils

import util.AppContext
import kotlinx.coroutines.CoroutineScope

/** Stores [items] as JSON in the cache under [key]. */
class PoiCacheSaver(val key: String, val items: ArrayList<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stored as JSON so PoiInfoParser can read it back with the same converter.
        val json = GsonUtils.toJson(items)
        AppContext.putCache(86400, key, json)
    }
}
