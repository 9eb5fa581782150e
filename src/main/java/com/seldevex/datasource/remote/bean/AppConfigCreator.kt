package com.seldevex.datasource.remote.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Rebuilds an AppConfig from a Parcel, reading the two longs in the order writeToParcel writes them.
 */
class AppConfigCreator : Parcelable.Creator<AppConfig> {
    override fun createFromParcel(parcel: Parcel): AppConfig {
        return AppConfig().apply {
            datacenterId = parcel.readLong()
            initTime = parcel.readLong()
        }
    }

    override fun newArray(size: Int): Array<AppConfig?> {
        return arrayOfNulls(size)
    }
}
