/*
 * Converts GPX waypoints to map coordinates with AMap's CoordinateConverter, giving one
 * LocationPoint per waypoint in input order.
 */
package app.backup

import app.location2.LocationCache
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.seldevex.map.core.LocationPoint
import me.himanshusoni.gpxparser.modal.Waypoint

object WaypointConverter : (List<Waypoint>) -> List<LocationPoint> {//wgs84 转 gcj02
    override fun invoke(points: List<Waypoint>): List<LocationPoint> {
        val list = mutableListOf<LocationPoint>()
        points.forEach { p ->
            val longitude = p.longitude
            val latitude = p.latitude
            // One cached converter is reused, and its source type and coordinate are set again for
            // each point.
            val converter = LocationCache.pointCache.value as CoordinateConverter
            converter.from(CoordinateConverter.CoordType.GPS)
            val coord = LatLng(latitude, longitude)
            converter.coord(coord)
            val desLatLng = converter.convert()
            val point = LocationPoint(desLatLng.latitude, desLatLng.longitude)
            // Without a time the point gets 0, which the importer reads as having no timestamp.
            point.time = p.time?.time ?: 0L
            list.add(point)
        }
        return list
    }
}
