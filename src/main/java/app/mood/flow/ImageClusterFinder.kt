package app.mood.flow

import app.location.Cluster2
import app.trip.data.ImageRepository

/**
 * The stay clusters of the day of [start], each with the images taken there (the images of one place
 * name) in its center point's data. [end] lies in the same day for every caller.
 */
suspend fun ImageRepository.findClusters(start: Long, @Suppress("UNUSED_PARAMETER") end: Long): List<Cluster2> {
    val (images, clusters) = loadDayClusters(start)
    return clusters.map { c -> c.copy(centerPoint = c.centerPoint.copy(data = images.filter { it.name == c.centerPoint.address })) }
}
