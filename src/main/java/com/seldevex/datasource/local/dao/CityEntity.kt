/*
 * Room entity for table t_city. Each row holds a city identifier, names in two columns, an image
 * value stored as ciimgty_name, and a type; Room generates id when it is 0.
 */
package com.seldevex.datasource.local.dao

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "t_city"
)
data class CityEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "city_id") val cityId: String,
    @ColumnInfo(name = "city_name") val cityName: String,
    @ColumnInfo(name = "city_name_en") val cityNameEn: String,
    @ColumnInfo(name = "ciimgty_name") val img: String,
    @ColumnInfo(name = "type") val type: String,
)
