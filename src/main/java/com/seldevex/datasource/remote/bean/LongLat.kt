package com.seldevex.datasource.remote.bean

import androidx.annotation.Keep

/**
 * A position, longitude first. Its text form "longitude,latitude" (toString) is how the schedule
 * tables and POI results store it; [parse] reads that form back.
 */
@Keep
@kotlinx.parcelize.Parcelize
data class LongLat(val longitude: Double, val latitude: Double) : android.os.Parcelable {

    override fun toString(): String = "$longitude,$latitude"

    companion object {
        /** Reads "longitude,latitude", e.g. "117.2,39.1". */
        @JvmStatic
        fun parse(text: String): LongLat {
            val parts = text.split(",")
            return LongLat(parts[0].trim().toDouble(), parts[1].trim().toDouble())
        }
    }
}
