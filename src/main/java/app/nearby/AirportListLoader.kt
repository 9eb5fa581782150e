/*
 * Fetches hot city names from a new CityDataLoader, submits them to the given adapter and forces a
 * full redraw.
 */
package app.nearby

import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.view.AirportSelectBottomSheet

/**
 * 加载城市数据并刷新传入的列表
 */
internal suspend fun AirportSelectBottomSheet.getHotCityList(adapter: SimpleCellDelegateAdapter) {
    val temp = app.backup.CityDataLoader()
    val b = temp.loadHotCityNames()
    adapter.submitList(b)
    adapter.notifyDataSetChanged()
}
