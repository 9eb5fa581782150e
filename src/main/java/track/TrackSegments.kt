package track

import app.location2.TrackProcessor
import com.seldevex.map.core.LocationPoint

/** How a month's points are cut into tracks. DEFAULT: wherever two fixes lie more than 500 m apart. */
enum class TrackSplitMode {
    DEFAULT
}

/** A month's location points as tracks (ReportDataByMonth). */
object TrackSegments {
    fun split(points: List<LocationPoint>, mode: TrackSplitMode): List<List<LocationPoint>> = when (mode) {
        TrackSplitMode.DEFAULT -> TrackProcessor.splitTrajectory(points)
    }
}

/** A photo of the month report, by its path or uri. */
data class PhotoSource(val path: String) {
    companion object {
        fun from(path: String): PhotoSource = PhotoSource(path)
    }
}
