/*
 * Room query result pairing a t_source value with its t_count; it is not itself a table.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo

@Keep
data class BookmarkCount(
    @ColumnInfo(name = "t_source")
    var source: String,
    @ColumnInfo(name = "t_count")
    var count: Int
)
