/*
 * Finds a point of interest for a coordinate, first from the app cache by key and then by a nearby
 * search whose first hit is cached. It then copies that point's fields onto a LocationInfo.
 */
package app.location

import util.AppContext
import app.location2.LocationCache
import app.location3.LocationInfo
import app.map.amap.PoiRepository
import com.seldevex.map.core.PoiInfoItem

object PoiSearcher {
    /**
     * Shared by every call and null until the first hit; because a failed search returns it, a
     * caller can receive a POI found earlier for a different point or key.
     */
    var lastPoi: PoiInfoItem? = null

    /**
     * Returns the POI cached under [cacheKey], otherwise searches around the point
     * and caches the first result. Falls back to the last POI found.
     */
    suspend fun searchPoi(
        lat: Double,
        lon: Double,
        cacheKey: String
    ): PoiInfoItem? {
        val loc = LocationCache.getLocationPoint(lat, lon)

        val cachedPoi = AppContext.cache().getSerializable(cacheKey, null)
        if (cachedPoi != null) {
            lastPoi = cachedPoi as PoiInfoItem
            return lastPoi
        }

        val searchResult = PoiRepository.get().searchNearby(
            "",
            "加油站|商场|家电电子卖场|家乐福|沃尔玛|华润|特色商业街|综合医院|体育休闲服务|专科医院|住宿服务|风景名胜|商务住宅|政府机关|外国机构|公检法机构|交通车辆管理|工商税务机构|飞机场|火车站|港口码头|长途汽车站|地铁站|轻轨站|公交车站|过境口岸|轮渡站|银行|收费站|服务区|地名地址信息|博物馆|展览馆|科技馆|会展中心|天文馆|学校|公司企业|汽车销售",
            loc,
            AppContext.getApp(),
            1,
            200
        )

        if (searchResult.isNotEmpty()) {
            val poi = searchResult.first() as PoiInfoItem
            lastPoi = poi
            AppContext.putCache(cacheKey, poi)
        }
        return lastPoi
    }

    suspend fun enrichPoint(locationInfo: LocationInfo) {
        // The key uses the name held before enrichment; once poiName is overwritten below, a later
        // call on this object looks up "ac_" plus the new POI name.
        val cacheKey = "ac_" + locationInfo.poiName
        val poi = searchPoi(locationInfo.latLong.latitude, locationInfo.latLong.longitude, cacheKey)
        if (poi != null) {
            locationInfo.poiName = poi.name
            locationInfo.city = poi.cityname
            locationInfo.district = poi.adname
            locationInfo.address = poi.address
        }
    }
}
