package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of table t_schedule_flight (see its CREATE TABLE in SchemaOpenHelperDelegate). An id of 0
 * lets Room generate the key on insert. Flight number, boarding, price and remark may be null.
 */
@Keep
@Entity(tableName = "t_schedule_flight")
data class ScheduleFlightEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "plan_id")
    var planId: Long = 0,
    @ColumnInfo(name = "start_date")
    var startDate: String,
    @ColumnInfo(name = "start_name")
    var startName: String,
    @ColumnInfo(name = "end_name")
    var endName: String,
    @ColumnInfo(name = "start_city_name")
    var startCityName: String,
    @ColumnInfo(name = "end_city_name")
    var endCityName: String,
    @ColumnInfo(name = "start_time")
    var startTime: String,
    @ColumnInfo(name = "end_time")
    var endTime: String,
    @ColumnInfo(name = "flight_number")
    var flightNumber: String?,
    @ColumnInfo(name = "boarding")
    var boarding: String?,
    @ColumnInfo(name = "price")
    var price: String?,
    @ColumnInfo(name = "remark")
    var remark: String?,
    @ColumnInfo(name = "start_long_lat")
    var startLongLat: String,
    @ColumnInfo(name = "end_long_lat")
    var endLongLat: String,
)
