/*
 * Reacts to callbacks for the story page map. The mode given at construction decides how the
 * untyped parameter is cast and used.
 */
package app.mood.ui

import app.entity.LocationLogEntity
import app.location2.LocationCache
import app.map.moveCamera
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.app.mood.utils.MapStyleModel

class MapUpdateHandler : Function1<Any?, Unit> {
    /**
     * 0 来自地图风格回调
     * 1 来自管理地点列表回调
     */
    private val mode: Int
    private val binding: MoodFragmentStoryPageLayoutBinding

    constructor(binding: MoodFragmentStoryPageLayoutBinding, mode: Int) : super() {
        this.mode = mode
        this.binding = binding
    }

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a MapStyleModel and only toggles map text, without the full
                // redraw that MapStyleChangeHandler performs.
                val mapStyleModel = param as MapStyleModel
                val mapView = binding.mapView
                mapView.showMapText2(mapStyleModel.showMapText)
            }

            else -> {
                // Any mode other than 0 expects a LocationLogEntity and centres the camera on that
                // point at zoom 17.
                val todayLocData = param as LocationLogEntity
                binding.mapView.moveCamera(
                    LocationCache.getLocationPoint(
                        todayLocData.latitude,
                        todayLocData.longitude
                    ), 17f
                )
            }
        }
    }
}
