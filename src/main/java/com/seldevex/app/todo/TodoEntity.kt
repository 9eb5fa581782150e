package com.seldevex.app.todo

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "t_todo")
data class TodoEntity(
    @PrimaryKey(true)
    var id: Long = 0, @ColumnInfo("t_link_id") var linkId: Long = 0,
    @ColumnInfo("t_title", defaultValue = "")
    var title: String = "",
    @ColumnInfo("t_content", defaultValue = "")
    var content: String = "",
)
