/*
 * Names one track segment after the point of interest found at its centre, and stamps that name
 * and the city on every point of the segment.
 */
package app.backup

import app.location2.TrackMath
import util.AppPaths
import app.textlayout.DateUtils2
import app.entity.LocationLogEntity
import app.lambdas.MappingLambda
import app.location.PoiSearcher
import com.seldevex.v.ui.edit.DateUtils as TextDefaults
import com.seldevex.map.core.LocationPoint

/**
 * 轨迹命名器 - 基于 POI 搜索为轨迹生成名称
 *
 * 通过计算轨迹中心点坐标，查询该位置的 POI 信息，
 * 然后以城市名、区名和 POI 名称组合生成轨迹名称。
 *
 * @see PoiSearcher
 * @see TrackClusterer
 */
object TrackNamer {

    @JvmField
    val cacheKey = AppPaths.cacheKey()

    /**
     * 为轨迹点列表生成名称。
     *
     * @param points 轨迹点列表
     * @return 包含名称的 [LocationLogEntity] 列表
     */
    @JvmStatic
    suspend fun nameTrackPoints(points: List<LocationPoint>): List<LocationLogEntity> {
        // 计算轨迹中心点坐标
        val centroid = TrackMath.center(points, MappingLambda(15))
        val centerPoint = LocationPoint(centroid[0], centroid[1])

        // The centre is formatted to six decimals, so centres that format alike share the same
        // ac_lon_lat cache key for the POI lookup.
        val lat = DateUtils2.formatDecimals(centerPoint.latitude, 6).toDouble()
        val lon = DateUtils2.formatDecimals(centerPoint.longitude, 6).toDouble()
        val cacheKeyPm10 = "ac_${lon}_$lat"
        val poi = PoiSearcher.searchPoi(lat, lon, cacheKeyPm10)

        val cityName = TextDefaults.orDefault(poi?.cityname, "")
        val cityNameShort = cityName.replace("市", "")
        // A missing POI or city gives empty strings, and contains of an empty string is always
        // true, so the bare POI name is used. Otherwise, with city 杭州市, a POI name already
        // containing 杭州 is kept as is. One containing the district name gets the city prepended,
        // and any other gets city plus district in front.
        val name = run {
            val poiName = TextDefaults.orDefault(poi?.name, "")
            if (poiName.contains(cityName, false) || poiName.contains(cityNameShort, false)) {
                poiName
            } else if (poiName.contains(TextDefaults.orDefault(poi?.adname, ""), false)) {
                "$cityName$poiName"
            } else {
                "${cityName}${TextDefaults.orDefault(poi?.adname, "")}$poiName"
            }
        }

        return points.map {
            LocationLogEntity(0, it.longitude, it.latitude, name, it.time, it.time, cityName)
        }
    }
}
