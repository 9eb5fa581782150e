package com.seldevex.v.ui.road

import androidx.lifecycle.ViewModel
import com.seldevex.map.core.LocationPoint

/**
 * State of the road book screen that outlives its views: the points of the route being planned,
 * in order. Written from its caller, RoadBookMainActivity (markers, badge, route).
 */
class RoadMainUIViewModel : ViewModel() {
    val routePoints = mutableListOf<LocationPoint>()
}
