/*
 * Callback for the airport sheet. Type 0 writes a LocationInfo's city into tvCity. Any other type
 * hands a PoiInfoItem to the sheet's cachedState callback and closes the sheet.
 */
package app.nearby

import app.location3.LocationInfo
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.view.AirportSelectBottomSheet

/**
 * 机场选择弹窗的回调
 */
internal class AirportSelectLambda(
    private val sheet: AirportSelectBottomSheet,
    private val type: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val b = type
        if (b == 0) {
            p1 as LocationInfo?
            sheet.binding.tvCity.text = p1!!.city
            return Unit
        }
        val poi = p1 as PoiInfoItem
        // The sheet is dismissed even when cachedState is null.
        sheet.cachedState?.invoke(poi)
        sheet.dismiss()
        return Unit
    }
}
