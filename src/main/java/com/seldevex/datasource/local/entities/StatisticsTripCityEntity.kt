/*
 * Without @Entity it has no table of its own; Room fills it from the query columns city_size and
 * city.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo

@Keep
data class StatisticsTripCityEntity(
    @ColumnInfo(name = "city_size")
    var citySize: Int,
    @ColumnInfo(name = "city")
    var cityName: String,
)
