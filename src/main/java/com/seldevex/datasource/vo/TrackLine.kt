/*
 * Serializable track segment that pairs colour integers with location points; points can be
 * reassigned later.
 */
package com.seldevex.datasource.vo

import androidx.annotation.Keep

import com.seldevex.map.core.LocationPoint

import java.io.Serializable

@Keep
data class TrackLine(
    val color: List<Int>,
    var points: List<LocationPoint>
) : Serializable
