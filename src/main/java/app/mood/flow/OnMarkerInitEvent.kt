package app.mood.flow

import com.seldevex.map.core.LocationPoint

/**
 * Fields are private; outside code sees them only through equals, hashCode and toString.
 */
data class OnMarkerInitEvent(
    private val uiMarker: List<UiMarker>,
    private val point: ArrayList<LocationPoint>,
    private val locationPoint: LocationPoint,
) : UiState()
