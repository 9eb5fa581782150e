/*
 * Room table t_trip_plan, one row per trip plan keyed by plan_id, also marked @Serializable for
 * kotlinx.serialization. The property travelId is stored in the tips_id column. equals and
 * hashCode are written out by hand over all eight constructor properties, so plans compare by
 * value in sets and maps.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * planId is the primary key without autoGenerate, so the caller must supply a unique id.
 */
@Serializable
@Keep
@Entity(tableName = "t_trip_plan")
data class TripPlanEntity(
    @ColumnInfo(name = "uid")
    var uid: String,

    @ColumnInfo(name = "plan_id")
    @PrimaryKey
    var planId: Long,

    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "create_time")
    var createTime: Long,

    @ColumnInfo(name = "start_time")
    var startTime: Long,

    @ColumnInfo(name = "end_time")
    var endTime: Long,

    @ColumnInfo(name = "peoples")
    var peoples: Int,

    @ColumnInfo(name = "tips_id")
    var travelId: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, which differs, so null returns false.
        if (javaClass != other?.javaClass) return false

        other as TripPlanEntity

        if (uid != other.uid) return false
        if (planId != other.planId) return false
        if (name != other.name) return false
        if (createTime != other.createTime) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (peoples != other.peoples) return false
        if (travelId != other.travelId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step folds the next field in as 31 * result + fieldHash, so two plans differing
        // only by 1 in peoples end up with hashes 31 apart, since travelId's step multiplies once
        // more.
        var result = uid.hashCode()
        result = 31 * result + planId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + peoples
        result = 31 * result + travelId.hashCode()
        return result
    }
}
