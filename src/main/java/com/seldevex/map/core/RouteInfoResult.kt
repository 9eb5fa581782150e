/*
 * Carries a route's point list, color, totals and endpoints; totals default to 0.0, names to
 * empty.
 */
package com.seldevex.map.core

import androidx.annotation.Keep

@Keep
data class RouteInfoResult(
    val lines: List<LocationPoint>,
    val color: Int,
    val totalDuration: Double = 0.0,
    val totalDistance: Double = 0.0,
    val startName: String = "",
    val endName: String = "",
    val startPoint: LocationPoint,
    val endPoint: LocationPoint
)
