/*
 * Pairs a route's start and end points with a drawing color, endpoint ids and optional names.
 */
package com.seldevex.map.core

import kotlin.Pair

import androidx.annotation.Keep

@Keep
class Route constructor(
    val lines: Pair<LocationPoint, LocationPoint>,
    val color: Int,
    val startPoid: String,
    val endPoid: String,
    val startName: String = "",
    val endName: String = ""
)
