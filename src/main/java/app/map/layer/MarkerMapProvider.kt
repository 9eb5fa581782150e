package app.map.layer

import com.amap.api.maps.model.Marker

/** Lazy provider for the time-keyed marker map. */
object MarkerMapProvider : () -> MutableMap<String, Marker> {
    /**
     * Each call builds a new empty map, used once as a lazy initializer.
     */
    override fun invoke(): MutableMap<String, Marker> = mutableMapOf()
}
