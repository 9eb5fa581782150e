/*
 * Adds up the prices of schedule destinations as BigDecimal; an empty list sums to zero.
 */
package app.galvedex

import com.seldevex.datasource.local.entities.ScheduleDestEntity

import java.math.BigDecimal

class TripCostSumCollector(private val scheduleDests: List<ScheduleDestEntity>) {
    fun sum(): BigDecimal = scheduleDests
        .map {
            val price = it.price
            // A null or empty price counts as zero, so "12.5", null and "30" sum to 42.5; a
            // non-numeric string makes BigDecimal throw NumberFormatException.
            if (price.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(price)
        }
        .fold(BigDecimal.ZERO) { acc, cur -> acc.add(cur) }
}
