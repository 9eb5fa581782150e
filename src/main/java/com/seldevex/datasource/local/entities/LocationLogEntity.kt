/*
 * Room row for table t_location_log that records one located point with its address, city and
 * timestamps. Through Clusterable it can be passed to Apache Commons Math clustering. Identity
 * rests on id alone, and the helper methods turn the coordinates into a LocationPoint or into
 * formatted strings.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.textlayout.DateUtils2
import com.seldevex.map.core.LocationPoint
import geo.CoordinateConverter
import org.apache.commons.math3.ml.clustering.Clusterable

/**
 * 定位日志实体类
 * @property id 主键ID
 * @property longitude 经度
 * @property latitude 纬度
 * @property address 地址
 * @property createTime 创建时间
 * @property updateTime 更新时间
 * @property city 城市
 */
@Entity(tableName = "t_location_log")
@Keep
data class LocationLogEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var longitude: Double = Double.NaN,

    var latitude: Double = Double.NaN,

    var address: String = "",
    var createTime: Long = 0,
    var updateTime: Long = 0,
    /**
     * 城市
     */
    var city: String = ""
) : Clusterable {

    /**
     * The hash uses only id, which matches equals. Every unsaved row with id 0 hashes alike.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationLogEntity

        return id == other.id
    }

    /**
     * The clustering vector puts latitude first and longitude second. The defaults are NaN, so a
     * row with no coordinates yields NaN values.
     */
    override fun getPoint(): DoubleArray {
        return doubleArrayOf(latitude, longitude)
    }

    fun location(): LocationPoint {
        return CoordinateConverter.toLocationPoint(latitude, longitude)
    }

    /**
     * Joins createTime, formatted with DateUtils2.isoDate, to the address with no separator
     * between them.
     */
    fun key(): String {
        return "${DateUtils2.format(createTime, DateUtils2.isoDate)}$address"
    }

    /**
     * Latitude then longitude, each with 6 decimals, joined by an underscore.
     */
    fun locationStr(): String {
        return "${DateUtils2.formatDecimals(latitude, 6)}_${DateUtils2.formatDecimals(longitude, 6)}"
    }

    /**
     * The order is reversed to longitude first, and the values are joined by a comma.
     */
    fun locationStr2(): String {
        return "${DateUtils2.formatDecimals(longitude, 6)},${DateUtils2.formatDecimals(latitude, 6)}"
    }
}
