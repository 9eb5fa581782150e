package com.seldevex.map.core

import app.map.UIMarkerCreator

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class UIMarker(
    val zIndex: Float,
    val bitmap: Bitmap?,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val obj: Long = 0
) : Parcelable {
    /** A marker with no icon of its own, at z-index 0. */
    constructor() : this(0f, null)

    /** The time of the point this marker stands for, kept in obj; markers are looked up by it. */
    val time: Long
        get() = obj

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator must read the fields back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(zIndex)
        parcel.writeParcelable(bitmap, flags)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeLong(obj)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = UIMarkerCreator()
    }
}
