/*
 * Holds a latitude, longitude and time, and can be parcelled, serialized and turned into a map
 * marker. Equality, hashCode, key and parcelling use only the two coordinates, so a point read
 * back from a parcel has time 0 and still equals the one written.
 */
package com.seldevex.map.core

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class LocationPoint(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var time: Long = 0L,
) : Parcelable, Serializable {

    constructor(latitude: Double, longitude: Double) : this(latitude, longitude, 0L)

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires an exact class match, so a subclass instance never equals a LocationPoint.
        if (other?.javaClass != javaClass) return false
        other as LocationPoint
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * latitude.hashCode() + longitude.hashCode()
    }

    /** A marker at this point with the default icon, keyed by this point's time. */
    fun toMarker(): UIMarker = UIMarker(0f, null, latitude, longitude, time)

    /**
     * True when either coordinate is exactly 0.0; for example, (0.0, 12.5) counts as empty.
     */
    fun isEmpty() = listOf(latitude, longitude).any { it == 0.0 }

    fun key() = "${latitude}_$longitude".hashCode().toString()

    override fun toString(): String {
        // Longitude comes first here, unlike key.
        return "${longitude}_$latitude"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationPoint> {
        override fun createFromParcel(parcel: Parcel): LocationPoint {
            return LocationPoint(parcel)
        }

        override fun newArray(size: Int): Array<LocationPoint?> {
            return arrayOfNulls(size)
        }
    }
}
