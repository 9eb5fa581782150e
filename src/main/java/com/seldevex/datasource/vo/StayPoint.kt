package com.seldevex.datasource.vo

import org.apache.commons.math3.ml.clustering.Clusterable

/**
 * One stay of the location log as the stay clustering (summarizeCluster) reads and sums it: where ([name], the
 * place; [location], its city; the position the clusterer groups by), when ([startTime]..[endTime], ms) and how
 * long ([duration] s, [durationText]); [weight] is 1 for a stay that counts (30 min or more), else 0.
 * Written from its caller.
 */
class StayPoint(
    var name: String = "",
    var location: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var duration: Long = 0L,
    var durationText: String = "",
    var weight: Float = 0f,
) : Clusterable {
    /** Latitude then longitude, as ReportItemInfo gives its point to the clusterer. */
    override fun getPoint(): DoubleArray = doubleArrayOf(latitude, longitude)
}
