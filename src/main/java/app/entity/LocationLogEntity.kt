/*
 * Location log row that Commons Math clustering can group and that can be drawn as a map point.
 * Its coordinates default to NaN until they are set.
 */
package app.entity

import app.location2.MapPoint
import org.apache.commons.math3.ml.clustering.Clusterable

data class LocationLogEntity(
    @JvmField var id: Long = 0,
    override var longitude: Double = Double.NaN,
    override var latitude: Double = Double.NaN,
    @JvmField var address: String = "",
    @JvmField var createTime: Long = 0,
    @JvmField var updateTime: Long = 0,
    @JvmField var city: String = ""
) : Clusterable, MapPoint {

    /**
     * The point is returned as latitude then longitude, so clustering distances treat index 0 as
     * latitude.
     */
    override fun getPoint(): DoubleArray {
        return doubleArrayOf(latitude, longitude)
    }

    /**
     * Only id decides equality and hashing, overriding the data-class versions that compare every
     * field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationLogEntity

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


}
