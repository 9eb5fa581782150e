/*
 * Handles results for the location select fragment by mode. Mode 0 takes a history list, showing
 * the history group only when it has entries and refreshing the history adapter. Other modes take
 * a LocationInfo, build a LocationPoint from its coordinates and select it.
 */
package app.mood.ui

import app.location2.LocationCache
import app.location3.LocationInfo
import app.ui.outline.setVisibleWithAnimation
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.app.mood.databinding.MoodFragmentSelectLocationLayoutBinding
import com.seldevex.map.core.LocationPoint

class LocationSelectListCallback(val select: MoodFragmentLocationSelect, val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(
        protoList: Any?
    ) {
        when (mode) {
            0 -> {
                val list = protoList as List<*>
                val binding = (select.binding as MoodFragmentSelectLocationLayoutBinding)
                binding.historyGroup.setVisibleWithAnimation(!list.isEmpty())
                if (list.isNotEmpty()) {
                    val adapter = select.adapterHistory
                    // Updated only for a non-empty list, so an empty result hides the group but
                    // keeps the adapter's previous rows.
                    adapter.dataList = list
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                val info = protoList as LocationInfo
                LocationCache.pointCache
                val point = LocationPoint(
                    info.latLong.latitude,
                    info.latLong.longitude
                )
                select.selectedLocation = point
                select.selectLocation(point)
            }
        }
    }
}
