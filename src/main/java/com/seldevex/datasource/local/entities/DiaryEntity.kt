/*
 * Room row in table t_diary for a named, dated diary entry with its content.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.entity.DiaryContent

@Keep
@Entity(tableName = "t_diary")
data class DiaryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "note_id", defaultValue = "0")
    var noteId: Long = 0,
    @ColumnInfo(name = "name")
    var name: String,
    var uid: String,
    var content: DiaryContent,
    @ColumnInfo(name = "create_date")
    var createDate: Long
)
