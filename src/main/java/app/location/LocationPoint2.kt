package app.location

import org.apache.commons.math3.ml.clustering.Clusterable

data class LocationPoint2(var timestamp: Long = 0,var longitude: Double=0.0,  var latitude: Double = 0.0,var name:String="",var altitude:Float = 0f,var accuracy:Float = 0f): Clusterable {

    /** Speed reported with the fix, in metres per second; not part of equality. */
    var speed: Float = 0f

    // Equality ignores name, altitude and accuracy
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val p2 = other as LocationPoint2

        return longitude == p2.longitude && latitude == p2.latitude && timestamp == p2.timestamp
    }

    /**
     * Longitude comes first here, while toString prints latitude first.
     */
    override fun getPoint(): DoubleArray = doubleArrayOf(longitude, latitude)

    /**
     * Hashes only the coordinates, a subset of what equals compares, so equal points always share
     * a hash.
     */
    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

    override fun toString():String {
        return "$latitude,$longitude"
    }
}
