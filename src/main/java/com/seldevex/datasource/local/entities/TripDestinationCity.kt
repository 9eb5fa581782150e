/*
 * Room table t_destination_city, one row per destination city, tied to a trip by tips_id and a day
 * number, caching weather and temperature text with the time they were last updated.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * temperature and weather default to empty strings and lastUpdateTime and day to 0, so a new row
 * needs only cityName, cityCode and tipsId.
 */
@Keep
@Entity(tableName = "t_destination_city")
data class TripDestinationCity(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "city_name")
    var cityName: String,

    @ColumnInfo(name = "city_code")
    var cityCode: String,

    @ColumnInfo(name = "temperature")
    var temperature: String? = "",

    @ColumnInfo(name = "weather")
    var weather: String? = "",

    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long = 0,

    @ColumnInfo(name = "tips_id")
    var tipsId: Long,

    @ColumnInfo(name = "day")
    var day: Int = 0,

    )
