/*
 * Room relation result that pairs a tips row with every TripDestinationCity row sharing its
 * tips_id, plus destCount, which Room maps from a query column of that name.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation

@Keep
data class TripWithDestination(
    @Embedded val tripTips: TripTipsEntity,
    @Relation(
        parentColumn = "tips_id",
        entityColumn = "tips_id",
    )
    val destinationCity: List<TripDestinationCity>,
    @ColumnInfo(name = "destCount")
    val destCount: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripWithDestination) return false

        if (tripTips != other.tripTips) return false
        if (destinationCity != other.destinationCity) return false
        // Two results with the same tips and cities but different counts are unequal.
        if (destCount != other.destCount) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, in the same order, so equal instances
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = tripTips.hashCode()
        result = 31 * result + destinationCity.hashCode()
        result = 31 * result + destCount
        return result
    }
}
