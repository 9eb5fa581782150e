/*
 * Home screen state: loading flag, optional stay-time list and report data.
 */
package app.mood.flow

import app.trip.ReportDataInfo

data class HomeUiState(
    val isLoading: Boolean,
    val list: List<StayTimeInfo>?,
    val reportDataInfo: ReportDataInfo?,
)
