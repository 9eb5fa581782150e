/*
 * Lazy initializer for MapController's helpers that do not need the map. Kind 0 gives a
 * PointMarkerLayer, 1 a RouteRepository and any other kind a MyLocationStyle. The companion holds
 * one shared instance per kind, and callers cast the Any result.
 */
package app.map.amap

import app.map.layer.PointMarkerLayer
import com.amap.api.maps.model.MyLocationStyle

class MapObjectFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> PointMarkerLayer()
            1 -> RouteRepository()
            else -> MyLocationStyle()
        }
    }

    companion object {
        val DEFAULT_FACTORY = MapObjectFactory(0)
        val ROUTE_FACTORY = MapObjectFactory(1)
        val STYLE_FACTORY = MapObjectFactory(2)
    }
}
