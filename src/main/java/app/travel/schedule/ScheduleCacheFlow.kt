package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import app.map.amap.PoiRepository
import util.AppContext
import com.blankj.utilcode.util.GsonUtils
import com.seldevex.map.core.PoiInfoItem

/**
 * Emits the stored list when it is non-empty; otherwise fetches the list
 * through the repository, caches a non-empty result under a key built from
 * the parameters and emits it.
 */
suspend fun LiveDataScope<List<*>>.ScheduleCacheFlow(
    originCityCode: String,
    destCityCode: String,
    tripDays: Int,
    travelDate: String,
) {
    // For origin "A", dest "B", 3 days and date "D" the key is "A,B,3,D".
    val directCallsKey = originCityCode + "," + destCityCode + "," + tripDays + "," + travelDate

    val cached = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        AppContext.getCache(directCallsKey)?.let { GsonUtils.fromJson<List<PoiInfoItem>>(it, GsonUtils.getListType(PoiInfoItem::class.java)) } ?: emptyList()
    }

    // Non-empty -> emit it and return
    if (cached.isNotEmpty()) {
        // A non-empty stored list is emitted without touching the repository.
        emit(cached)
        return
    }

    // Otherwise fetch through the repository
    val context = AppContext.getApp()
    val repo = PoiRepository.get()
    // Argument order differs from this function's: travelDate comes before destCityCode.
    val fetched = repo.searchPois(originCityCode, travelDate, destCityCode, context, tripDays) as List<Any?>

    // Fetched non-empty -> cache-write
    if (fetched.isNotEmpty()) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            CacheWriter(directCallsKey, fetched)
        }
    }

    emit(fetched)
}
