/*
 * Holds a parcelable latitude/longitude pair plus a screen point. Equality, hashing, key and
 * toString use only the two coordinates, and parcelling writes just those two doubles, so
 * screenPoint comes back as (0, 0) after a round trip.
 */
package com.seldevex.app.location

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class LatLong(var latitude: Double = 0.0, var longitude: Double = 0.0, val screenPoint: Pair<Int, Int> = Pair(0, 0)) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val oTag = other?.javaClass
        // The exact-class match means an instance of a subclass is never equal to a plain LatLong.
        if (LatLong::class.java != oTag) return false

        other as LatLong
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    fun isEmpty(): Boolean {
        // Either coordinate being exactly 0.0 counts as empty, e.g. (0.0, 116.4) is empty.
        return latitude == 0.0 || longitude == 0.0
    }

    /**
     * The key is the decimal string of the text's hash, e.g. the hash of "39.9_116.4", so distinct
     * points can share a key.
     */
    fun key() = "${latitude}_$longitude".hashCode().toString()
    override fun toString(): String {
        return "${latitude}_$longitude"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatLong> {
        override fun createFromParcel(parcel: Parcel): LatLong {
            return LatLong(parcel)
        }

        override fun newArray(size: Int): Array<LatLong?> {
            return arrayOfNulls(size)
        }
    }
}
