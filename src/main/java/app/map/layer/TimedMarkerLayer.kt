package app.map.layer

import app.map.MarkerLayer
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.seldevex.map.core.LocationPoint

class TimedMarkerLayer(val map: AMap) : MarkerLayer {

    /**
     * Keys are LocationPoint.time converted with toString().
     */
    val markersByTime: MutableMap<String, Marker> by lazy(MarkerMapProvider)

    /**
     * Removes and takes off the map the marker keyed by this point's time; unknown times are
     * ignored.
     */
    override fun addPoint(point: LocationPoint) {
        if (markersByTime.isEmpty()) return

        val key = point.time.toString()
        val marker = markersByTime[key]

        markersByTime.remove(key)
        marker?.remove()
    }

    fun markerMap(): MutableMap<String, Marker> = markersByTime

    /** Every marker [place]d: markers of places with no time share one key, and [clear] takes them all off. */
    private val placed = mutableListOf<Marker>()

    /** Puts [marker] in [markerMap] under [key] (a LocationPoint.time as text), and among those [clear] takes off. */
    fun place(key: String, marker: Marker) {
        markersByTime[key] = marker
        placed += marker
    }

    /** Takes the marker of this point's time off the map (see addPoint). */
    fun removePoint(point: LocationPoint) = addPoint(point)

    override fun clear() {
        markersByTime.values.forEach { it.remove() }
        markersByTime.clear()
        placed.forEach { it.remove() }
        placed.clear()
    }
}
