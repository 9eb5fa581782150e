package app.location2

import org.apache.commons.math3.ml.clustering.Clusterable

/**
 * A recorded point on the map; track points are clustered by their latitude and longitude.
 */
interface MapPoint : Clusterable {
    val longitude: Double
    val latitude: Double
}
