/*
 * Room relation result that loads a tips row with the TripDestinationCity rows whose tips_id
 * matches it, without a count column.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

@Keep
data class TripWithDestinationCity(
    @Embedded val tripTips: TripTipsEntity,
    @Relation(
        parentColumn = "tips_id",
        entityColumn = "tips_id",
    )
    val destinationCity: List<TripDestinationCity>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripWithDestinationCity) return false

        if (tripTips != other.tripTips) return false
        // List equality is element by element in order, so the same cities loaded in another order
        // are unequal.
        if (destinationCity != other.destinationCity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tripTips.hashCode()
        result = 31 * result + destinationCity.hashCode()
        return result
    }
}
