/*
 * Bundles a report form, map points paired with a marker, and the reportYearInfo and reportTop
 * lists into one Serializable value.
 */
package app.mood.flow

import com.seldevex.datasource.local.entities.ReportForm
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker

data class ReportModel(
    val reportForm: ReportForm,
    val mapPoint: Pair<List<LocationPoint>, UIMarker>,
    val reportYearInfo: List<Any?>,
    val reportTop: List<Any?>,
) : java.io.Serializable
