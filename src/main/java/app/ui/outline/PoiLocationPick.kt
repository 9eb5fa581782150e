package app.ui.outline

import app.location3.LocationInfo
import com.seldevex.app.location.LatLong
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.map.core.PoiInfoItem

/** Tap on a POI card of the post screen: the POI becomes the post's location (was ActionRunner kind 2). */
class PoiLocationPick(private val viewModel: PostContentViewModel, private val item: PoiInfoItem) : () -> Unit {
    override fun invoke() {
        viewModel.locationState.value = LocationInfo(
            item.cityname,
            LatLong(item.latitude, item.longitude),
            item.cityname + item.adname + item.name
        )
    }
}
