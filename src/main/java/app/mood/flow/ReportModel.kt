package app.mood.flow

import com.seldevex.datasource.local.entities.ReportForm

/**
 * Holds one report form with its map point, yearly and top entry lists.
 */
data class ReportModel(
    val reportForm: ReportForm,
    val mapPoint: E6.l,
    val reportYearInfo: List<Any?>,
    val reportTop: List<Any?>,
)
