/*
 * Buffers location fixes that pass a distance and turn gate, then in batches smooths, clusters,
 * thins and saves them as track points. addLocation decides whether each fix joins
 * pendingLocations. Once 30 points are queued or 40 calls have been counted, it drains the queue
 * through flushPending into clusterPoints. clusterPoints Kalman-smooths the batch, runs DBSCAN,
 * filters and simplifies each cluster, and saves either whole paths or one centre point through
 * saveLocation. Queued points come from clusterStore and go back to it after each batch.
 * pendingLocations, pendingCount, lastLocation and speedFilter are shared state with no locking,
 * so calls must not overlap.
 */
package app.location

import com.amap.api.maps.AMapUtils
import app.coords.Converter
import app.filter.KalmanFilter
import app.geo.GeoUtil
import app.location2.DouglasPeucker
import app.location2.ObjectPoolFactory
import app.location2.PathSmoother
import app.location3.LocationInfo
import app.core2.CoreUtils
import app.trip.data.TrackRepository
import com.amap.api.maps.model.LatLng
import app.location2.TrackMath
import org.apache.commons.math3.ml.clustering.DBSCANClusterer
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 位置聚类器，使用 DBSCAN 算法对位置点进行密度聚类，识别停留区域。
 * 新位置追加到待处理队列，队列达到阈值后一次性触发聚类。
 * 聚类完成后，对每个簇的点集进行抽稀，并保存路径点或簇中心点。
 */
class LocationClusterer(
    private val locationLogRepository: TrackRepository
){

    private val pointFilter = PathSmoother()
    private val clusterMerger by lazy(LazyThreadSafetyMode.NONE) {
        DouglasPeucker()
    }
    /**
     * Pool of up to 150 LocationPoint2 objects. Queued points are built from it, and flushPending
     * returns them with recycleAll, so no point may be kept after a batch ends.
     */
    private val clusterStore by lazy(LazyThreadSafetyMode.NONE) { ObjectPoolFactory(LocationPoint2::class.java, 150) }
    private val dbscanClusterer by lazy {
        // Commons Math DBSCAN with eps 12.0 and minPts 4. A point is a core point only with at
        // least 4 other points within 12 under LatLngDistanceMeasure. Points in no cluster are
        // left out of the result.
        DBSCANClusterer<LocationPoint2>(12.0, 4, LatLngDistanceMeasure())
    }
    /**
     * 待处理位置队列，存储尚未参与聚类的近期位置点。
     */
    private val pendingLocations =  LinkedList<LocationPoint2>()

    /**
     * Counts addLocation calls that get past the moved check since the last flush. It is reset
     * only when a batch runs.
     */
    private val pendingCount = AtomicInteger()

    /**
     * The last fix seen, queued or not. The next fix's distance gate is measured against it.
     */
    private var lastLocation : LocationInfo? = null
    /**
     * Filter state carries over from one batch to the next, so each batch's smoothing starts from
     * where the previous one ended.
     */
    private val speedFilter = KalmanFilter(1.0)

    suspend fun flushPending(block: suspend (List<LocationPoint2>) -> Unit) {
        // Drains the whole queue head first. take copies the first size elements, and each map
        // step removes the head, so items keeps queue order and the queue ends up empty.
        val items = pendingLocations.take(pendingLocations.size).map { pendingLocations.remove() }
        block(items)
        // Recycling runs only after block returns. If block throws, the items are already out of
        // the queue but are not returned to the pool.
        clusterStore.recycleAll(items)
    }

    /**
     * 新增位置点，当待处理队列达到阈值或调用次数达到上限时触发聚类。
     */
    suspend fun addLocation(current: LocationUpdate, moved: Boolean, is3DMode: Boolean) {
        // A moved call leaves lastLocation and the call counter untouched.
        if (moved) return
        val minDistance = 3.0f
        // AMap line distance is in metres, so the gate accepts jumps of 3 to 60 m, or up to 100 m
        // in 3D mode. For example, an 80 m jump is queued only in 3D mode.
        val maxDistance = if (is3DMode) {
            100.0f
        } else {
            60.0f
        }
        val previousLocation = lastLocation
        // The first fix ever is only recorded as lastLocation and is never queued.
        if (previousLocation != null) {
            val previousDistance = AMapUtils.calculateLineDistance(LatLng(current.location.latLong.latitude, current.location.latLong.longitude), LatLng(previousLocation.latLong.latitude, previousLocation.latLong.longitude))
            if (previousDistance >= minDistance && previousDistance <= maxDistance) {
                if (pendingLocations.isNotEmpty()) {
                    if (pendingLocations.size >= 2) {
                        // With two or more queued points, the last two plus the current fix give
                        // three consecutive points for the turn test.
                        val latestThree = pendingLocations.takeLast(2)
                        val first = latestThree.first()
                        val middle = latestThree.last()
                        val third = current.location.latLong
                        // Converting to ECEF Cartesian coordinates lets the angle come from plain
                        // 3D vector maths.
                        val point1 = Converter.latLngToEcef(first.latitude, first.longitude)
                        val point2 = Converter.latLngToEcef(middle.latitude, middle.longitude)
                        val point3 = Converter.latLngToEcef(third.latitude, third.longitude)
                        val firstSegment =
                            sqrt(
                                (point2[0] - point1[0]).pow(2) +
                                        (point2[1] - point1[1]).pow(2) +
                                        (point2[2] - point1[2]).pow(2)
                            )
                        val secondSegment =
                            sqrt(
                                (point3[0] - point2[0]).pow(2) +
                                        (point3[1] - point2[1]).pow(2) +
                                        (point3[2] - point2[2]).pow(2)
                            )
                        // 以中间点为顶点，两段向量之间的夹角
                        val dotProduct =
                            (point3[0] - point2[0]) * (point1[0] - point2[0]) +
                                    (point3[1] - point2[1]) * (point1[1] - point2[1]) +
                                    (point3[2] - point2[2]) * (point1[2] - point2[2])
                        // The angle is measured at the middle point between the vectors back to
                        // first and forward to third. Going straight on gives about 180°, and
                        // doubling back along the same line gives about 0°, so only near-reversals
                        // below 10° are dropped. If either segment has zero length the quotient is
                        // NaN, the comparison is false, and the fix is skipped.
                        val turnAngle =
                            Math.toDegrees(
                                acos(dotProduct / (firstSegment * secondSegment))
                            )
                        if (turnAngle >= 10.0) {
                            pendingLocations.add(CoreUtils.buildLocationInfo(current, clusterStore))
                        }
                    } else {
                        val previousPoint = pendingLocations.last()
                        // With exactly one queued point, the fix is queued only if
                        // GeoUtil.distance from that point reaches 6.0.
                        val bearing =
                            GeoUtil.distance(
                                current.location.latLong.latitude,
                                current.location.latLong.longitude,
                                LatLng(
                                    previousPoint.latitude,
                                    previousPoint.longitude
                                )
                            )
                        if (bearing >= 6.0f) {
                            pendingLocations.add(CoreUtils.buildLocationInfo(current, clusterStore))
                        }
                    }
                } else {
                    // An empty queue accepts any fix that passed the distance window.
                    pendingLocations.add(CoreUtils.buildLocationInfo(current, clusterStore))
                }
            }
        }
        // Updated whether or not the fix was queued, so the distance gate always compares
        // consecutive fixes.
        lastLocation = current.location
        val queueSize = pendingLocations.size
        val count = pendingCount
        // The || short-circuits, so the counter is not incremented once the queue holds 30. The
        // 40-call path can flush an empty queue, and clusterPoints then returns at once.
        val shouldProcess = queueSize >= 30 || count.incrementAndGet() >= 40
        if (shouldProcess) {
            count.set(0)
            flushPending { taskList ->
                clusterPoints(taskList, current)
            }
        }
    }

    suspend fun clusterPoints(
        pendingPoints: List<LocationPoint2>,
        useOffset: LocationUpdate
    ) {
        if (pendingPoints.isEmpty()) return

        // 相邻两点之间对前一个点的坐标做滤波平滑
        if (pendingPoints.size != 1) {
            var previousPoint = pendingPoints[0]
            var pointIndex = 0
            // Every point except the last has its coordinates overwritten in place with the filter
            // output. The filter is fed that point and the timestamp gap to the next point divided
            // by 1000.
            while (pointIndex < pendingPoints.lastIndex) {
                pointIndex++
                val currentPoint = pendingPoints[pointIndex]
                val seconds = (currentPoint.timestamp - previousPoint.timestamp) / 1000
                speedFilter.update(previousPoint.latitude, previousPoint.longitude, seconds.toDouble())
                previousPoint.longitude = speedFilter.longitude()
                previousPoint.latitude = speedFilter.latitude()
                previousPoint = currentPoint
            }
        }

        val dbscanResult = dbscanClusterer.cluster(
            pendingPoints
        )
        // Nothing is saved when DBSCAN labels every point as noise.
        if (dbscanResult.isEmpty()) return

        // Clusters of one point are dropped. In larger clusters the first and last points are
        // always kept. A middle point is kept only if its perpendicular distance from the line
        // between the last kept point and the next raw point is under 35. For example, in A,B,C
        // with B 40 away from line A–C, only A and C remain.
        val validClusters = dbscanResult.filter { it.points.size > 1 }.map { cluster ->
            var pointsInCluster: List<LocationPoint2>? = cluster.points
            if (pointsInCluster != null && pointsInCluster.size > 2) {
                val filteredClusterPoints = mutableListOf<LocationPoint2>()
                for (i in pointsInCluster.indices) {
                    val previousFilteredPoint = if (filteredClusterPoints.isNotEmpty()) filteredClusterPoints[filteredClusterPoints.size - 1] else null
                    val currentPoint = pointsInCluster.get(i)
                    if (previousFilteredPoint != null && i != pointsInCluster.size - 1) {
                        val deviation = PathSmoother.perpendicularDistance(
                            currentPoint,
                            previousFilteredPoint,
                            pointsInCluster.get( i + 1)
                        )
                        if (deviation < 35f) {
                            filteredClusterPoints.add(currentPoint)
                        }
                    } else {
                        filteredClusterPoints.add(currentPoint)
                    }
                }
                pointsInCluster = filteredClusterPoints
            }
            // Each cluster is smoothed, simplified and then reduced by Douglas–Peucker with
            // tolerance 0.000001. A null from simplify becomes an empty list, and empty results
            // are removed by the filter below.
            val smoothedPoints = PathSmoother.simplify(pointFilter.smoothPath(pointsInCluster))
            clusterMerger.reduce(smoothedPoints ?: emptyList(), 0.000001) as List<LocationPoint2>
        }.filter { it.isNotEmpty() }

        val iterator = validClusters.iterator()
        if (!iterator.hasNext()) return

        // Clusters are handled in order. While a cluster's path length exceeds 30 m, all its points
        // are saved. The first one that does not is saved as the single centre point, and any later
        // clusters are ignored.
        var representativePoints = iterator.next()
        if (TrackMath.pathLength(representativePoints) > 30f) {
            for (point in representativePoints) {
                saveLocation(point, useOffset)
            }
            while (iterator.hasNext()) {
                representativePoints = iterator.next()
                if (TrackMath.pathLength(representativePoints) > 30f) {
                    for (point in representativePoints) {
                        saveLocation(point, useOffset)
                    }
                } else {
                    val centroid = TrackMath.center(representativePoints)
                    saveLocation(centroid, useOffset)
                    break
                }
            }
            return
        }

        // Reached only when the first cluster's path is 30 m or shorter. Its centre alone is saved
        // and every other cluster is skipped.
        val centroid = TrackMath.center(representativePoints)
        saveLocation(centroid, useOffset)
    }

    /**
     * Builds a display address from the point name and the current fix's city and district, then
     * saves it with a 15 m move threshold. For example, city 杭州市, district 西湖区 and name 文三路 give
     * 杭州市西湖区文三路. A name already containing 杭州 or 杭州市 is kept as is, and one containing only 西湖区
     * gets 杭州市 in front.
     */
    suspend fun saveLocation(pathPoint: LocationPoint2, useOffset: LocationUpdate) {
        val longitude = pathPoint.longitude
        val latitude = pathPoint.latitude
        val timestamp = pathPoint.timestamp
        val address = useOffset.location.city
        var pointName = pathPoint.name
        // Every 市 is removed, so a name that holds the city without that suffix still counts as
        // containing it.
        val normalizedCity = useOffset.location.city.replace("市", "")
        val cityName = if (pointName.contains(useOffset.location.city) || pointName.contains(normalizedCity)) {
            pointName
        } else if (pointName.contains(useOffset.location.district)) {
            useOffset.location.city + pointName
        } else {
            useOffset.location.city + useOffset.location.district + pointName
        }
        locationLogRepository.saveLocation(
            lng = longitude,
            lat = latitude,
            time = timestamp,
            city = address,
            address = cityName,
            moveDistanceThreshold = 15f
        )
    }
}
