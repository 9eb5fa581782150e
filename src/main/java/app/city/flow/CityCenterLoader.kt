/*
 * Resolves a place keyword to a center coordinate. `load` first reads a parcel cache keyed by the
 * keyword. Only on a miss does it run a district search, take the first district's center, and
 * store that center in both the memory and disk caches. Every exception, including the null
 * checks, is wrapped as `Result.failure`, so callers never see a throw.
 */
package app.city.flow

import android.os.Parcel
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import util.AppContext

/**
 * 城市中心坐标加载器。
 *
 *  - 先按关键字查缓存，命中直接返回
 *  - 未命中调高德 [DistrictSearch] 查询行政区，取第一个结果的中心点
 *  - 查到后写入内存缓存与磁盘缓存
 *  - 成功回 [Result.success]；无数据 / 异常回 [Result.failure]
 */
class CityCenterLoader(
    private val initSignature: String,
) {

    suspend fun load(): Result<LatLonPoint> = try {
        var point: LatLonPoint? = AppContext.getParcelable(initSignature, LatLonPoint.CREATOR)

        if (point == null) {
            val helper = DistrictSearch(AppContext.getApp())
            val query = DistrictSearchQuery().apply {
                keywords = initSignature
                isShowBoundary = true
            }
            helper.query = query
            // The `!!` throws when the search returns no district list, and the catch below turns
            // that into a failure.
            val district = helper.searchDistrict().district!!
            if (district.isNotEmpty()) {
                val center = district.first().center
                point = center
                val cache = AppContext.getCache()
                cache.memoryCache.put(center, initSignature, -1)
                val diskCache = cache.diskCache
                // 磁盘缓存以 "pa_" 前缀存放 Parcelable 序列化后的字节
                val key = "pa_$initSignature"
                val bytes = if (center == null) {
                    null
                } else {
                    val parcel = Parcel.obtain()
                    center.writeToParcel(parcel, 0)
                    val marshalled = parcel.marshall()
                    // The parcel is marshalled before `recycle`, since it returns to the pool
                    // afterwards.
                    parcel.recycle()
                    marshalled
                }
                diskCache.put(key, bytes, -1)
            }
        }

        if (point == null) throw NullPointerException()
        Result.success(point)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
