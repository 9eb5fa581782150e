package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "t_note"
)
/**
 * id 0 lets Room assign the key on insert; content is the only nullable column.
 */
data class NoteEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = "t_name")
    var name: String,

    @ColumnInfo(name = "city")
    var city: String,

    @ColumnInfo(name = "t_cover")
    var cover: String,

    @ColumnInfo(name = "t_date")
    var date: Long,

    var content: String? = "",

    var addTime: Long = 0L,

    @ColumnInfo(name = "uid")
    var uid: String = "",

    var mood: String = "",
) {
}
