/*
 * Holds a data center id and an init time that can be passed between Android components as a
 * Parcel.
 */
package com.seldevex.datasource.remote.bean

import android.os.Parcel
import android.os.Parcelable

/**

获取app配置信息

 */
class AppConfig() : Parcelable {
    var datacenterId: Long = 0L
    var initTime: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppConfig) return false
        return datacenterId == other.datacenterId && initTime == other.initTime
    }

    /**
     * Combines both fields, so two configs that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return 31 * datacenterId.hashCode() + initTime.hashCode()
    }

    override fun toString(): String {
        return "AppConfig(datacenterId=$datacenterId, initTime=$initTime)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes datacenterId first, then initTime; reading them back must use this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(datacenterId)
        parcel.writeLong(initTime)
    }

    companion object {
        @JvmField
        val CREATOR = AppConfigCreator()
    }
}
