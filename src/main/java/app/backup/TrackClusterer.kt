/*
 * Turns a raw track into named, timed points and a few places. Points are cut into segments by
 * cumulative distance, and TrackNamer names each segment concurrently. The results are flattened
 * back in track order and missing times are estimated. The points are then clustered with
 * KMeans++, and the first point of each large enough cluster becomes an ImageEntity, processed
 * after all points are written through Room.
 */
package app.backup

import app.playservices.AppUtils
import androidx.room.CoroutinesRoom
import util.AppContext
import app.data.room.DaoCallable
import app.entity.ImageEntity
import app.entity.LocationLogEntity
import app.geo.GeoUtil
import app.trip.data.AppServices
import com.amap.api.maps.model.LatLng
import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.apache.commons.math3.ml.clustering.KMeansPlusPlusClusterer

/**
 * 轨迹聚类器 - 将原始轨迹点聚类为地点
 *
 * 先按累积距离把轨迹分段，使用 [TrackNamer] 为每段命名，
 * 再基于 KMeans++ 算法对轨迹点进行空间聚类，
 * 最后保存轨迹点和聚类得到的地点。
 *
 * @see TrackNamer
 */
object TrackClusterer {

    /**
     * 对轨迹点进行聚类并保存。
     *
     * @param tracks 原始轨迹点列表
     * @param timeGap 起始时间（毫秒），0 表示不补时间
     * @param tripKey 行程标识
     */
    suspend fun CoroutineScope.cluster(tracks: List<LocationPoint>, timeGap: Long, tripKey: String) {
        // 分段: 累积距离达到 200m → 新段
        val allTask = mutableListOf<List<LocationPoint>>()
        // The first point seeds the first segment, so the loop starts at index 1; an empty track
        // yields no segments at all.
        val nearby = mutableListOf<LocationPoint>()
        if (!tracks.isEmpty()) {
            nearby.add(tracks.first())
        }
        var accumDistance = 0.0

        for (idx in 1..<tracks.size) {
            accumDistance += AppUtils.calculateDistance(tracks[idx - 1].latitude, tracks[idx - 1].longitude, tracks[idx].latitude, tracks[idx].longitude).toDouble()
            // The point that pushes the sum to 200 opens the next segment: with gaps of 120 and
            // 90, points 0 and 1 form one segment and point 2 starts another.
            if (accumDistance >= 200.0) {
                // A copy is stored because nearby is cleared right after.
                allTask.add(nearby.toList())
                nearby.clear()
                accumDistance = 0.0
            }
            nearby.add(tracks[idx])
        }
        if (!nearby.isEmpty()) {
            allTask.add(nearby)
        }
        // awaitAll keeps the order of the deferreds, so the flattened list follows the track,
        // which the time estimation below relies on.
        val g = allTask.map { list ->
            async { TrackNamer.nameTrackPoints(list) }
        }
        val g3 = g.awaitAll().flatten()
        if (timeGap > 0L) {
            val history = g3.first()
            if (history.createTime == 0L) {
                history.createTime = timeGap
                history.updateTime = timeGap
            }
            // 缺少时间的点按与上一点的距离估算时间
            val iterator = g3.iterator()
            if (iterator.hasNext()) {
                var previous = iterator.next()
                while (iterator.hasNext()) {
                    val historyItem = iterator.next()
                    if (historyItem.createTime == 0L) {
                        val distance = GeoUtil.distance(
                            historyItem.latitude,
                            historyItem.longitude,
                            LatLng(previous.latitude, previous.longitude)
                        )
                        // Adds whole seconds to the previous time: distance 32 adds 32/16 = 2 s,
                        // distance 3 adds 3/1.2 = 2.5, truncated to 2 s; previous advances on
                        // every point, estimated or not.
                        val divisor = if (distance >= 16f) 16f else 1.2f
                        historyItem.createTime = previous.createTime + (distance / divisor).toInt() * 1000
                        historyItem.updateTime = historyItem.createTime
                    }
                    previous = historyItem
                }
            }
        }
        val byAddress = g3.groupBy { t -> t.address }
        // k is half the number of distinct names, for example six names give k = 3.
        val clusterer = KMeansPlusPlusClusterer<LocationLogEntity>(byAddress.size / 2)
        val tripId = clusterer.cluster(g3)

        // Keeps clusters with at least an even share of points: 300 points and k = 3 give a
        // threshold of 100; max avoids dividing by zero when k is 0.
        val leafList = tripId.filter { historyCluster ->
            historyCluster.points.size >= g3.size / Math.max(1, byAddress.size / 2)
        }
        val tripTripRecord = leafList.map { historyCluster ->
            historyCluster.points.first().let {
                ImageEntity(
                    longitude = it.longitude, latitude = it.latitude, name = it.address, date = it.createTime,
                    addTime = it.createTime / 1000, city = it.city
                )
            }
        }

        AppContext.putString(tripKey, tripKey)
        val dao = AppServices.trackRepository().trackDao
        CoroutinesRoom.execute(dao.database as AppDatabase_Impl, true, DaoCallable(dao, g3, 24))
        AppServices.imageRepository().processImages(tripTripRecord)
    }
}
