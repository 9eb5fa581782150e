/*
 * Room entity for the t_trip_tips table, keyed by tips_id, which the relation classes here join
 * on; every column has a Kotlin default, so the class can be built with no arguments.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "t_trip_tips")
open class TripTipsEntity(
    @PrimaryKey
    @ColumnInfo(name = "tips_id")
    var tipsId: Long = 0,
    // 攻略名称
    @ColumnInfo(name = "name")
    var name: String = "",
    // 天数
    @ColumnInfo(name = "days")
    var days: Int = 0,
    // 攻略封面
    @ColumnInfo(name = "cover_url")
    var coverUrl: String? = "",
    // 用户
    @ColumnInfo(name = "uid")
    var uid: String = "",
    // 创建时间
    @ColumnInfo(name = "create_time")
    var createTime: Long = 0,
    // 是否删除
    @ColumnInfo(name = "t_delete", defaultValue = "0")
    var delete: Int = 0,
)
