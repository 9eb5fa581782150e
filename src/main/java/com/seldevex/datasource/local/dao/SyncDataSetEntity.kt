/*
 * Room entity for table t_sync_data_set that kotlinx.serialization can also encode. id is not
 * generated, so each row needs its own caller-set id.
 */
package com.seldevex.datasource.local.dao

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Entity(
    tableName = "t_sync_data_set"
)
data class SyncDataSetEntity(
    @PrimaryKey var id: Long = 0,
    @ColumnInfo (name = "t_biz") var biz: Int,
    @ColumnInfo (name="t_op") var op: String,
    @ColumnInfo(name = "t_data", typeAffinity = ColumnInfo.TEXT) var data: String,
)
