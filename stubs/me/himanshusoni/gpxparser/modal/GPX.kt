// Stand-in for GPXParser (me.himanshusoni.gpxparser), which the registry does not serve: the parsed GPX
// document, its tracks, track segments and points.
package me.himanshusoni.gpxparser.modal

import java.util.Date

class GPX {
    val tracks: LinkedHashSet<Track> = LinkedHashSet()
    val waypoints: LinkedHashSet<Waypoint> = LinkedHashSet()
}

class Track {
    var name: String? = null
    val trackSegments: ArrayList<TrackSegment> = ArrayList()
}

class TrackSegment {
    val waypoints: ArrayList<Waypoint> = ArrayList()
}

class Waypoint(val latitude: Double, val longitude: Double) {
    var elevation: Double? = null
    var time: Date? = null
    var name: String? = null
}
