/*
 * Maps a Room result row's city_size and days columns; no table is declared for it.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo

@Keep
data class StatisticsTripTipsEntity(
    @ColumnInfo(name = "city_size")
    var citySize: Int,

    @ColumnInfo(name = "days")
    var days: Int
)
