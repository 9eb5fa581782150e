// Stand-in for GPXParser (me.himanshusoni.gpxparser), which the registry does not serve: reads a GPX
// document (tracks of segments of points with elevation and time, and loose waypoints) with XmlPullParser.
package me.himanshusoni.gpxparser

import android.util.Xml
import me.himanshusoni.gpxparser.modal.GPX
import me.himanshusoni.gpxparser.modal.Track
import me.himanshusoni.gpxparser.modal.TrackSegment
import me.himanshusoni.gpxparser.modal.Waypoint
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GPXParser {

    fun parseGPX(input: InputStream): GPX {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(input, null)
        val gpx = GPX()
        var track: Track? = null
        var segment: TrackSegment? = null
        var point: Waypoint? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "trk" -> track = Track()
                    "trkseg" -> segment = TrackSegment()
                    "trkpt", "wpt", "rtept" -> point = Waypoint(
                        parser.getAttributeValue(null, "lat").toDouble(),
                        parser.getAttributeValue(null, "lon").toDouble(),
                    )
                    "ele" -> point?.elevation = parser.nextText().trim().toDoubleOrNull()
                    "time" -> point?.let { it.time = parseTime(parser.nextText().trim()) }
                    "name" -> {
                        val text = parser.nextText().trim()
                        if (point != null) point.name = text else track?.name = text
                    }
                }
                // In this stub, route points (rtept) are parsed and then dropped when their tag
                // closes. The GPXParser library instead gathers them into the routes of the parsed
                // GPX.
                XmlPullParser.END_TAG -> when (parser.name) {
                    "trk" -> { track?.let { gpx.tracks.add(it) }; track = null }
                    "trkseg" -> { segment?.let { track?.trackSegments?.add(it) }; segment = null }
                    "trkpt" -> { point?.let { segment?.waypoints?.add(it) }; point = null }
                    "wpt" -> { point?.let { gpx.waypoints.add(it) }; point = null }
                    "rtept" -> point = null
                }
            }
            event = parser.next()
        }
        return gpx
    }

    private fun parseTime(text: String): Date? {
        for (pattern in TIME_PATTERNS) {
            try {
                val format = SimpleDateFormat(pattern, Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                return format.parse(text)
            } catch (_: Exception) {
            }
        }
        return null
    }

    private companion object {
        val TIME_PATTERNS = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'",
        )
    }
}
