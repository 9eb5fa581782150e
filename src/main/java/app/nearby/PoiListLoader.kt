/*
 * Loads city groups from a new CityDataLoader into the sheet's cityAdapter and redraws it;
 * cityAdapter must already be set.
 */
package app.nearby

import com.seldevex.v.view.AirportSelectBottomSheet

/**
 * 加载分组数据并刷新 POI 列表
 */
internal suspend fun AirportSelectBottomSheet.getPoiList() {
    val temp = app.backup.CityDataLoader()
    val b = temp.loadCityGroups()
    cityAdapter!!.submitList(b as List<Any?>)
    cityAdapter!!.notifyDataSetChanged()
}
