package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "t_check_type_list"
)
/**
 * catId is a plain column, separate from the generated id, with no index or foreign key.
 */
data class CheckListTypeEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var catId: Long,
    var cat: String,
    var uid: String = "",
    var color: String
)
