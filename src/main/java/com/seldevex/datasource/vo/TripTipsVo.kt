/*
 * Holds a trip's temperature, weather, target city name, trip id, tips entity and a count for
 * display. Its equality and hashing look at the entity's tipsId instead of the whole entity.
 */
package com.seldevex.datasource.vo

import androidx.annotation.Keep
import com.seldevex.datasource.local.entities.TripTipsEntity

@Keep
data class TripTipsVo(
    var temperature: String? = "",
    var weather: String? = "",
    //目标城市名称
    var citiesName: String?,
    //行程id
    var travelId: Long,
    val entity: TripTipsEntity,
    var count: Int = 0
) {

    // The entity is compared by its tipsId only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TripTipsVo
        if (temperature != other.temperature) return false
        if (weather != other.weather) return false
        if (citiesName != other.citiesName) return false
        if (travelId != other.travelId) return false
        if (entity.tipsId != other.entity.tipsId) return false
        return count == other.count
    }

    /**
     * This uses the same six values as equals, so two instances that compare equal always get the
     * same hash. A null string adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = temperature?.hashCode() ?: 0
        result = 31 * result + (weather?.hashCode() ?: 0)
        result = 31 * result + (citiesName?.hashCode() ?: 0)
        result = 31 * result + travelId.hashCode()
        result = 31 * result + entity.tipsId.hashCode()
        result = 31 * result + count
        return result
    }
}
