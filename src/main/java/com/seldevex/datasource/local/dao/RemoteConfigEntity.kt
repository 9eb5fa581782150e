/*
 * Room entity for table t_remote_config. It stores a CloudConfig with a creation timestamp, an
 * extra text field and a url.
 */
package com.seldevex.datasource.local.dao

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garbetix.cloud.sdk.CloudConfig

@Keep
@Entity(
    tableName = "t_remote_config"
)
data class RemoteConfigEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var configs: CloudConfig,
    @ColumnInfo(name = "ext1")
    var ext1: String = "",
    @ColumnInfo(name = "create_time")
    var createTime: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "url", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    var url: String = ""
)
