/*
 * Smooths and thins GPS tracks of LocationPoint2. smoothPath filters from each smoothed point
 * toward the next raw point. It keeps the filter's working values in this instance's fields and
 * resets them at the start of every call, so an instance carries one run at a time. simplify and
 * perpendicularDistance keep no state: simplify drops interior points that lie close to the
 * segment joining the last kept point and the next raw point.
 */
package app.location2

import app.geo.GeoUtil
import app.location.LocationPoint2
import com.amap.api.maps.model.LatLng
import kotlin.math.sqrt

class PathSmoother {

    fun smoothPath(points: List<LocationPoint2>?): List<LocationPoint2>? {
        val smoothed = mutableListOf<LocationPoint2>()
        // Null, empty, and one- or two-point lists come back as the same list, not a copy.
        if (points.isNullOrEmpty() || points.size <= 2) return points
        // With these values, each filter pass returns the variance it was given, so every pass
        // uses a gain of about 0.755 on both axes.
        spreadX = 0.001
        spreadY = 0.001
        varianceX = 0.0005698402909980532
        varianceY = 0.0005698402909980532

        // 遍历轨迹点
        var previousPoint: LocationPoint2? = points.first()
        smoothed.add(previousPoint!!)
        for (i in 1..<points.size) {
            val point = points[i]
            // 避免方差为0
            if (spreadX == 0.0 || spreadY == 0.0) {
                spreadX = 0.001
                spreadY = 0.001
                varianceX = 0.0005698402909980532
                varianceY = 0.0005698402909980532
            }

            var newPoint: LocationPoint2? = null
            // 应用卡尔曼滤波
            if (previousPoint != null && point != null) {
                newPoint = point
                // 应用多次平滑
                for (j in 0..2) {
                    newPoint = applyKalmanFilter(previousPoint, newPoint!!)
                }
            }

            if (newPoint != null) {
                // The filter sets only the coordinates from its inputs, so these four fields are
                // copied from the raw point.
                newPoint!!.timestamp = point!!.timestamp
                newPoint!!.name = point.name
                newPoint!!.altitude = point.altitude
                newPoint!!.accuracy = point.accuracy

                smoothed.add(newPoint)
                // The next raw point is filtered against this smoothed point, not against the
                // previous raw one.
                previousPoint = newPoint
            }
        }

        return smoothed
    }

    private fun applyKalmanFilter(
        prevPoint: LocationPoint2,
        currentPoint: LocationPoint2
    ): LocationPoint2 {
        // 简化的卡尔曼滤波器
        sourceX = prevPoint.longitude
        sourceY = prevPoint.latitude
        targetX = currentPoint.longitude
        targetY = currentPoint.latitude

        // 预测阶段
        distanceX = sqrt(varianceX * varianceX + spreadX * spreadX)
        distanceY = sqrt(varianceY * varianceY + spreadY * spreadY)

        // 更新阶段
        val kalmanGainX = sqrt(distanceX * distanceX / (spreadX * spreadX + distanceX * distanceX))
        val kalmanGainY = sqrt(distanceY * distanceY / (spreadY * spreadY + distanceY * distanceY))

        resultX = sourceX + kalmanGainX * (targetX - sourceX)
        resultY = sourceY + kalmanGainY * (targetY - sourceY)

        // 更新不确定性
        varianceX = sqrt((1 - kalmanGainX) * distanceX * distanceX)
        varianceY = sqrt((1 - kalmanGainY) * distanceY * distanceY)

        // X (longitude) is passed before Y (latitude), as LocationPoint2 takes them.
        return LocationPoint2(0L, resultX, resultY, "", 0f, 0f)
    }

    // 卡尔曼滤波器参数
    var sourceX = 0.0
    var sourceY = 0.0
    var targetX = 0.0
    var targetY = 0.0
    var resultX = 0.0
    var resultY = 0.0
    var spreadX = 0.0
    var spreadY = 0.0
    var varianceX = 0.0
    var varianceY = 0.0
    var distanceX = 0.0
    var distanceY = 0.0

    companion object {
        /**
         * 简化轨迹点（去掉到前后连线距离过近的点）
         */
        fun simplify(points: List<LocationPoint2>?): List<LocationPoint2>? {
            if (points == null) {
                return null
            }

            // The first and last points of longer lists are always kept.
            if (points.size <= 2) {
                return points
            }

            val simplified = mutableListOf<LocationPoint2>()

            for (i in points.indices) {
                val lastAdded = simplified.lastOrNull()
                val currentPoint = points[i]
                if (lastAdded != null && i != points.size - 1) {
                    // The segment runs from the last kept point to the next raw point. Points at
                    // 0.3 or less in GeoUtil.distance units are dropped.
                    val distance = perpendicularDistance(currentPoint, lastAdded, points[i + 1])
                    if (distance > 0.3f) {
                        simplified.add(currentPoint)
                    }
                } else {
                    // 总是保留第一个点和最后一个点
                    simplified.add(currentPoint)
                }
            }
            return simplified
        }

        /**
         * 计算点到线段的距离
         */
        fun perpendicularDistance(
            point: LocationPoint2,
            lineStart: LocationPoint2,
            lineEnd: LocationPoint2
        ): Double {
            var x: Double = lineStart.latitude
            var y: Double = lineStart.longitude
            val dx: Double = lineEnd.latitude - x
            val dy: Double = lineEnd.longitude - y

            // ratio is the point's projection along the segment as a fraction of its length. For
            // example, start (0,0), end (0,2) and point (1,1) give 0.5 and the nearest point
            // (0,1). A negative ratio keeps the start, and one above 1 takes the end.
            val ratio: Double = ((point.latitude - x) * dx + (point.longitude - y) * dy) / (dx * dx + dy * dy)
            // 起点与终点重合时直接取起点
            if (!(ratio < 0.0) && (y != lineEnd.longitude || x != lineEnd.latitude)) {
                if (ratio > 1.0) {
                    x = lineEnd.latitude
                    y = lineEnd.longitude
                } else {
                    y += dy * ratio
                    x += ratio * dx
                }
            }

            return GeoUtil.distance(
                x,
                y,
                LatLng(point.latitude, point.longitude)
            ).toDouble()
        }
    }
}
