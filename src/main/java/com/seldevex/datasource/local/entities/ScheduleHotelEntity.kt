/*
 * Room maps each hotel booking in a travel plan to one row of table t_schedule_hotel, and plan_id
 * links the row to its plan.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign a new key on insert. Only addressByLocation may be null, so
 * every other text column must be given a value.
 */
@Keep
@Entity(tableName = "t_schedule_hotel")
data class ScheduleHotelEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    //Plan id
    @ColumnInfo(name = "plan_id")
    var planId: Long = 0,
    @ColumnInfo(name = "address")
    var address: String,
    @ColumnInfo(name = "location_address")
    var addressByLocation: String?,
    //开始日期
    @ColumnInfo(name = "start_date")
    var startDate: String,
    @ColumnInfo(name = "phone")
    var phone: String,
    @ColumnInfo(name = "price")
    var price: String,
    @ColumnInfo(name = "remark")
    var remark: String,
    @ColumnInfo(name = "type")
    var type: Int,
    @ColumnInfo(name = "long_lat")
    var longLat: String,
)
