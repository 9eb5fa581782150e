package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Row of table t_schedule (see its CREATE TABLE in SchemaOpenHelperDelegate). The schedule itself
 * is kept as JSON in the content column; the flags auto_location, maker and reminder are 1 or 0.
 * Sync records carry it as JSON (ScheduleEntity.serializer()).
 */
@Keep
@Serializable
@Entity(tableName = "t_schedule")
data class ScheduleEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "schedule_id")
    var scheduleId: Long = 0,
    @ColumnInfo(name = "uid")
    var uid: String = "",
    @ColumnInfo(name = "content")
    var contentJson: String = "",
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "start_time")
    var startTime: Long = 0,
    @ColumnInfo(name = "end_time")
    var endTime: Long = 0,
    @ColumnInfo(name = "type")
    var type: Int,
    @ColumnInfo(name = "event_id")
    var eventID: Long = 0,
    @ColumnInfo(name = "auto_location")
    var autoLocation: Int = 0,
    @ColumnInfo(name = "maker")
    var maker: Int = 0,
    @ColumnInfo(name = "reminder")
    var reminder: Int = 0,
)
