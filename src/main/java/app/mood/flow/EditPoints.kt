/*
 * UI event carrying the list of map points to edit.
 */
package app.mood.flow

import com.seldevex.map.core.LocationPoint

data class EditPoints(val points: List<LocationPoint>) : UiEvent()
