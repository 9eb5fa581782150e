package com.seldevex.v.ui.location

import app.map.amap.PoiRepository
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The place search of [LocationSelectFragment]: a keyword searches by name, an empty one the
 * places around the selected point. Each call reads the next page (the fragment's
 * pendingCalls.provider, from 1; a new keyword starts again at 1), and [tiles] then holds every
 * place read so far for the keyword.
 */
class LocationSearch(private val fragment: LocationSelectFragment) {

    val tiles = MutableStateFlow<List<Any?>>(emptyList())

    private var keyword: String? = null

    suspend fun searchLocation(text: String) {
        val paging = fragment.pendingCalls
        if (text != keyword) {
            keyword = text
            paging.provider = 1
        }
        val page = paging.provider
        val location = if (text.isEmpty()) fragment.selectedPoint else null
        val places = PoiRepository.get().searchNearby(text, PLACE_TYPES, location, fragment.requireContext(), page, 1000)
        if (places.isNotEmpty()) paging.provider = page + 1
        tiles.value = if (page == 1) places else tiles.value + places
    }

    companion object {
        /** The kinds of place searched, as the diary's place search asks for them. */
        const val PLACE_TYPES = "加油站|商场|家电电子卖场|家乐福|沃尔玛|华润|特色商业街|综合医院|体育休闲服务|专科医院|住宿服务|风景名胜|商务住宅|政府机关|外国机构|公检法机构|交通车辆管理|工商税务机构|飞机场|火车站|港口码头|长途汽车站|地铁站|轻轨站|公交车站|过境口岸|轮渡站|银行|收费站|服务区|地名地址信息|博物馆|展览馆|科技馆|会展中心|天文馆|学校|公司企业|汽车销售"
    }
}

/** Shows [items] as the list's rows (they replace the rows shown, as [LocationSearch.tiles] holds every page read). */
fun SimpleCellDelegateAdapter.updateData(items: List<Any?>) {
    dataList = items
    notifyDataSetChanged()
}
