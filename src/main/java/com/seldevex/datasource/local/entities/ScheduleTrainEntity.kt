/*
 * Room stores each train leg of a plan as one row of t_schedule_train, and plan_id links the row
 * to its plan. Each row holds departure and arrival names with their coordinates.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0, Room generates the key on insert. Dates, times and coordinates are stored as
 * plain text and are not parsed here. Train number, boarding point, carriage, seat, price and
 * remark may be null.
 */
@Keep
@Entity(tableName = "t_schedule_train")
data class ScheduleTrainEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    //Plan id
    @ColumnInfo(name = "plan_id")
    var planId: Long = 0,
    //出发地点
    @ColumnInfo(name = "start_name")
    var startName: String,
    //目的地点
    @ColumnInfo(name = "end_name")
    var endName: String,
    //开始日期
    @ColumnInfo(name = "start_date")
    var startDate: String,
    //开始时间
    @ColumnInfo(name = "start_time")
    var startTime: String,
    //结束时间
    @ColumnInfo(name = "end_time")
    var endTime: String,
    //车次
    @ColumnInfo(name = "train_number")
    var trainNumber: String?,
    //上车地点
    @ColumnInfo(name = "boarding")
    var boarding: String?,
    //车厢
    @ColumnInfo(name = "train_room")
    var trainRoom: String?,
    @ColumnInfo(name = "train_seat")
    var trainSeat: String?,
    @ColumnInfo(name = "price")
    var price: String?,
    @ColumnInfo(name = "remark")
    var remark: String?,
    @ColumnInfo(name = "start_long_lat")
    var startLongLat: String,
    @ColumnInfo(name = "end_long_lat")
    var endLongLat: String,
)
