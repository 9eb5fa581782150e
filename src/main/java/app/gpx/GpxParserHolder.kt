package app.gpx

import me.himanshusoni.gpxparser.GPXParser

/** The one GPX reader of the app, made when first used. */
object GpxParserHolder {
    val parser: Lazy<GPXParser> = lazy { GPXParser() }
}
