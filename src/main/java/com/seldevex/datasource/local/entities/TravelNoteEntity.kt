/*
 * Room table t_travel_note, one travel note per row, linked to a plan by plan_id and holding its
 * body as a JSON string in a TEXT column.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is generated by Room when left at 0 on insert and is separate from noteId.
 */
@Keep
@Entity(tableName = "t_travel_note")
data class TravelNoteEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = "note_id")
    var noteId: Long,

    var uid: String = "",

    var title: String,

    @ColumnInfo(name = "plan_id")
    var planId: String,

    @ColumnInfo(name = "content", typeAffinity = ColumnInfo.TEXT)
    var contentJson: String = "",

    @ColumnInfo(name = "create_time")
    var createTime: Long
)
