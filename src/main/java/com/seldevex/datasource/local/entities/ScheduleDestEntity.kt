package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * contentId is the primary key without autoGenerate, so rows left at the default 0 collide on one
 * key and callers must set distinct ids. Only addressByLocation, price, cover and city may be
 * null; every other column is non-null.
 */
@Keep
@Serializable
@Entity(tableName = "t_schedule_destination")
data class ScheduleDestEntity(
    @ColumnInfo(name = "content_id")
    @PrimaryKey()
    var contentId: Long = 0,

    @ColumnInfo(name = "tips_id")
    var tipsId: Long = 0,

    // 第几天
    @ColumnInfo(name = "day")
    var day: Int,

    // 位置
    @ColumnInfo(name = "address")
    var address: String,

    // 经纬度换算成的位置名
    @ColumnInfo(name = "location_address")
    var addressByLocation: String?,

    // 开始日期
    @ColumnInfo(name = "start_date")
    var startDate: String,

    // 开始时间
    @ColumnInfo(name = "start_time")
    var startTime: String,

    // 结束时间
    @ColumnInfo(name = "end_time")
    var endTime: String,

    // 经纬度
    @ColumnInfo(name = "long_lat")
    var longLat: String,

    // 价格
    @ColumnInfo(name = "price")
    var price: String?,

    // 封面
    @ColumnInfo(name = "cover")
    var cover: String?,

    // 城市名称
    @ColumnInfo(name = "city")
    var city: String?,

    // 创建时间
    @ColumnInfo(name = "t_create_time")
    var createTime: Long,

    // 事务数量
    @ColumnInfo(name = "t_todo_count")
    var todoCount: Int = 0,

    // 目的地id
    @ColumnInfo(name = "t_poi_id")
    var poiId: String,

    // 城市code
    @ColumnInfo(name = "t_city_code")
    var cityCode: String,

    // 排序
    @ColumnInfo(name = "t_sort")
    var sort: Int,
)
