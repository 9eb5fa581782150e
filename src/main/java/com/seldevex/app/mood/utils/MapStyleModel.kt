/*
 * Holds one set of map drawing options: names, track and point switches with their colors and
 * progress values, map text visibility and line width. It is passed between components as a
 * Parcelable written by hand. A Parcel carries no field names, so writeToParcel and the CREATOR's
 * createFromParcel must keep the same field order. The no-argument constructor supplies defaults
 * for a fresh style.
 */
package com.seldevex.app.mood.utils

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class MapStyleModel(
    var dataName: String,
    var extraName: String,
    val trackEnable: Boolean,
    var trackColor: Int,
    var trackColorProgress: Int,
    var trackAColorProgress: Int,
    val pointEnable: Boolean,
    val pointColor: Int,
    val pointColorProgress: Int,
    var showMapText: Boolean,
    val lineWidth: Int
) : Parcelable {
    /**
     * Defaults: track off with its color parsed from an ARGB hex string, points and map text on,
     * trackAColorProgress 100 and line width 10.
     */
    constructor():this(
        dataName = "",
        extraName = "",
        trackEnable = false,
        trackColor = Color.parseColor("#33e51c23"),
        trackColorProgress = 0,
        trackAColorProgress = 100,
        pointEnable = true,
        pointColor = 0,
        pointColorProgress = 0,
        showMapText = true,
        lineWidth = 10
    )

    companion object {
        // @JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<MapStyleModel> = object : Parcelable.Creator<MapStyleModel> {
            // Reads back in writeToParcel's order. The !! makes a null string in the parcel throw,
            // and a boolean is true only when its int is exactly 1.
            override fun createFromParcel(parcel: Parcel): MapStyleModel =
                MapStyleModel(
                    dataName = parcel.readString()!!,
                    extraName = parcel.readString()!!,
                    trackEnable = parcel.readInt() == 1,
                    trackColor = parcel.readInt(),
                    trackColorProgress = parcel.readInt(),
                    trackAColorProgress = parcel.readInt(),
                    pointEnable = parcel.readInt() == 1,
                    pointColor = parcel.readInt(),
                    pointColorProgress = parcel.readInt(),
                    showMapText = parcel.readInt() == 1,
                    lineWidth = parcel.readInt()
                )

            override fun newArray(size: Int): Array<MapStyleModel?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Booleans go out as 1 or 0. For example, a default model writes trackEnable as 0 and
     * pointEnable as 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dataName)
        dest.writeString(extraName)
        dest.writeInt(if (trackEnable) 1 else 0)
        dest.writeInt(trackColor)
        dest.writeInt(trackColorProgress)
        dest.writeInt(trackAColorProgress)
        dest.writeInt(if (pointEnable) 1 else 0)
        dest.writeInt(pointColor)
        dest.writeInt(pointColorProgress)
        dest.writeInt(if (showMapText) 1 else 0)
        dest.writeInt(lineWidth)
    }
}
