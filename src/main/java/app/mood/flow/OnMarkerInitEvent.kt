/*
 * UI state event carrying initialized map markers, their points and one separate location point.
 */
package app.mood.flow

import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker

data class OnMarkerInitEvent(
    val uiMarker: List<UIMarker>,
    val point: ArrayList<LocationPoint>,
    val locationPoint: LocationPoint,
) : UiState()
