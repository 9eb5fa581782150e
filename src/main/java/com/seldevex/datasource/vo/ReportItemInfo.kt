/*
 * Report entry that can be parcelled or serialized and also acts as a point for Apache Commons
 * Math clustering. Identity rests only on address and createTime, so entries that differ just in
 * stay time, percent or location still compare equal and hash alike.
 */
package com.seldevex.datasource.vo

import android.os.Parcelable

import com.seldevex.map.core.LocationPoint

import java.io.Serializable

import kotlinx.parcelize.Parcelize

import org.apache.commons.math3.ml.clustering.Clusterable

@Parcelize
data class ReportItemInfo(
    val address: String,
    val totalStayTime: String,
    val percent: Float,
    val createTime: Long,
    val endTime: Long,
    val location: LocationPoint,
    val totalTime: Long,
    val city: String
) : Parcelable, Clusterable, Serializable {
    /**
     * Gives latitude then longitude; clustering measures distances on this two-element array.
     */
    override fun getPoint(): DoubleArray {
        return doubleArrayOf(location.latitude, location.longitude)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        if (address != (other as ReportItemInfo).address) {
            return false
        }
        if (createTime != other.createTime) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return address.hashCode() * 31 + createTime.hashCode()
    }
}
