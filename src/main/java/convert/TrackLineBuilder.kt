package convert

import app.location2.TrackProcessor
import com.seldevex.map.core.LocationPoint

/** Builds the lines a day's track is drawn with, as TrackRepository does (TrackProcessor.groupTracks). */
object TrackLineBuilder {
    /** The track lines of [points]; [simplify] thins each line (Douglas-Peucker) before it is smoothed. */
    suspend fun build(points: List<LocationPoint>, simplify: Boolean): List<Any> =
        TrackProcessor.groupTracks(points, true, simplify)
}
