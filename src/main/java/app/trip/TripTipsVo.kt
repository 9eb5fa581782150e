/*
 * Holds a trip guide for display: city names, the travel id, the stored tips entity and a count.
 * Its equality compares the entity by tipsId alone, and hashCode is built from the same fields so
 * equal instances hash alike.
 */
package app.trip

import com.seldevex.datasource.local.entities.TripTipsEntity

data class TripTipsVo(
    val citiesName : String?,
    val travelId:Long,
    val entity: TripTipsEntity,
    val count:Int = 0,
) {
    /**
     * Declared in the body rather than the constructor, so copy() and the component functions
     * leave it out; it is "" for every instance.
     */
    val temperature: String? = ""
    val weather: String? = ""
    /** The guide's id (its entity's tipsId). */
    val id: Long get() = entity.tipsId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TripTipsVo

        if (temperature != other.temperature) return false
        if (weather != other.weather) return false
        if (citiesName != other.citiesName) return false
        if (travelId != other.travelId) return false
        // Entities are compared by their tips id only
        if (entity.tipsId != other.entity.tipsId) return false
        return count == other.count
    }

    override fun hashCode(): Int {
        var result = temperature?.hashCode() ?: 0
        result = 31 * result + (weather?.hashCode() ?: 0)
        result = 31 * result + (citiesName?.hashCode() ?: 0)
        result = 31 * result + travelId.hashCode()
        // Hashes tipsId rather than the whole entity, so hashCode stays consistent with equals.
        result = 31 * result + entity.tipsId.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "TripTipsVo(temperature=$temperature, weather=$weather, citiesName=$citiesName, travelId=$travelId, entity=$entity, count=$count)"
    }
}
