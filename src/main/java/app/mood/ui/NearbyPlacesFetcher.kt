/*
 * Searches around a point with an empty keyword and the pipe-separated category filter. It keeps
 * at most the first five results as a list.
 */
package app.mood.ui

import app.map.amap.PoiRepository
import com.seldevex.app.mood.PostContentFragment
import com.seldevex.map.core.LocationPoint

internal class NearbyPlacesFetcher(
    private val point: LocationPoint,
    private val fragment: PostContentFragment,
) {
    suspend operator fun invoke(): ArrayList<Any?> {
        val context = fragment.requireContext()
        return ArrayList(
            (PoiRepository.get().searchNearby(
                "", "加油站|商场|家电电子卖场|家乐福|沃尔玛|华润|特色商业街|综合医院|体育休闲服务|专科医院|住宿服务|风景名胜|商务住宅|政府机关|外国机构|公检法机构|交通车辆管理|工商税务机构|飞机场|火车站|港口码头|长途汽车站|地铁站|轻轨站|公交车站|过境口岸|轮渡站|银行|收费站|服务区|地名地址信息|博物馆|展览馆|科技馆|会展中心|天文馆|学校|公司企业|汽车销售",
                point, context, 1, 1000
            ) as Iterable<*>).take(5)
        )
    }
}
