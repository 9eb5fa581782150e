package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "t_check_list_temp")
data class CheckListTemplateEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "temp_id")
    var tempId: Long = 0,
    @ColumnInfo(name = "temp_name") var tempName: String,
    var uid: String,
    var content: String,
    @ColumnInfo(name = "create_date") var createDate: Long
)
