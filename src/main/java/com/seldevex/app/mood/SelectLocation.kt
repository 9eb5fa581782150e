/*
 * Carries one picked place, a city, name, address, coordinates and aname, across a Parcel so it
 * can travel in a Bundle or Intent.
 */
package com.seldevex.app.mood

import android.os.Parcel
import android.os.Parcelable

class SelectLocation(
    val city: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val aname: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, strings, two doubles, then aname; CREATOR must read
     * them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(aname)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectLocation> = SelectLocationCreator()
    }
}
