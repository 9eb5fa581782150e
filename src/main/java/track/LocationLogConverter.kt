package track

import app.entity.LocationRecord
import app.location2.TrackProcessor
import com.seldevex.map.core.LocationPoint

/** Turns logged rows (time, latitude, longitude) into tracks, split where two fixes lie more than 500 m apart. */
object LocationLogConverter {
    fun convert(rows: List<*>): ArrayList<List<LocationPoint>> =
        TrackProcessor.splitTrajectory(rows.map { val r = it as LocationRecord; LocationPoint(r.latitude, r.longitude, r.createTime) })
}
