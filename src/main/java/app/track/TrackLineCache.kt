package app.track

import android.util.LruCache

/** Memory cache of the track lines of past days, by date (yyyy-MM-dd) plus half-day label. */
object TrackLineCache {
    val cache = LruCache<String, List<Any?>>(32)
}
