/*
 * UI event asking to delete one map point, stamped with its creation time.
 */
package app.mood.flow

import com.seldevex.map.core.LocationPoint

data class DeletePoint(val point: LocationPoint, val time: Long = System.currentTimeMillis()) : UiEvent()
