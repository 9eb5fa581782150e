/*
 * Holds the AMap view together with the layers and helpers drawn on it, and carries out the
 * RouteCallback operations: fitting the camera to points, loading routes by type and animating the
 * camera. Helpers are lazy and are created on first use by MapObjectFactory or MapHelperFactory,
 * which hand back Any, so each getter casts to the concrete type. The two map layers read
 * mAMapView when they are created, so mAMapView must be assigned before polylineLayer,
 * markerLayer, clearMap or any camera call.
 */
package app.map.amap

import app.map.CameraPadding
import app.map.RouteCallback
import app.map.layer.TimedMarkerLayer
import app.map.layer.PolylineLayer
import app.map.layer.PointMarkerLayer
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.RouteInfoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppContext

class MapController : RouteCallback {

    /**
     * Reading it before assignment throws. Every map call and both layer factories depend on it.
     */
    lateinit var mAMapView: TextureMapView

    fun getMarkerOverlays(): TimedMarkerLayer {
        return markerOverlays.value as TimedMarkerLayer
    }

    var onLoaded: (() -> Unit)? = null

    /**
     * Emptied by clearMap after the map itself has been cleared.
     */
    val markers = arrayListOf<Marker>()
    val routeHelper = lazy(MapObjectFactory.ROUTE_FACTORY)
    val myLocationStyle = lazy(MapObjectFactory.STYLE_FACTORY)
    val polylineOverlays = lazy(MapHelperFactory(this, 0))
    val markerOverlays = lazy(MapHelperFactory(this, 1))
    val pointMarkerLayer = lazy(MapObjectFactory.DEFAULT_FACTORY)
    var selectedMarker: Marker? = null

    /** The route lines AppMapView.showRoutes drew last. */
    val routeLines = arrayListOf<Polyline>()

    /** The marker of the current location; each AppMapView.addLocationMarker replaces it. */
    var locationMarker: Marker? = null

    val polylineLayer: PolylineLayer
        get() = polylineOverlays.value as PolylineLayer

    val overlayLayer: PointMarkerLayer
        get() = pointMarkerLayer.value as PointMarkerLayer

    fun markerLayer(): TimedMarkerLayer = getMarkerOverlays()

    override fun drawRoutes(pointList: List<LocationPoint>, fitScreen: Boolean, padding: CameraPadding?) {
        val boundBuilder = LatLngBounds.builder()
        pointList.forEach {
            boundBuilder.include(LatLng(it.latitude, it.longitude))
        }
        // Padding takes priority: when padding is given, the camera always fits the points, even
        // if fitScreen is false.
        if (padding != null) {
            val bounds = CameraUpdateFactory.newLatLngBoundsRect(
                boundBuilder.build(),
                padding.left,
                padding.right,
                padding.top,
                padding.bottom
            )
            mAMapView.map.animateCamera(bounds)
        } else {
            // Without padding, fitScreen alone decides. The margin is a quarter of the screen
            // width, for example 270 px on a screen 1080 px wide.
            if (fitScreen) {
                val bounds = CameraUpdateFactory.newLatLngBounds(
                    boundBuilder.build(),
                    AppContext.screenWidth() / 4
                )
                mAMapView.map.animateCamera(bounds)
            }
        }
    }

    override suspend fun loadRoutes(
        points: List<LocationPoint>,
        tag: String,
        type: Int
    ): List<RouteInfoResult> {
        val repository = routeHelper.value as RouteRepository
        // The context is read on the calling thread before the switch to the IO dispatcher.
        val context = mAMapView.context
        return withContext(Dispatchers.IO) {
            // Types map as 0 drive, 1 bike, 3 walk and 4 ride. Type 2 and any other value fall
            // through to bus.
            when (type) {
                0 -> repository.loadDriveRoutes(points, tag, context)
                1 -> repository.loadBikeRoutes(points, tag, context)
                3 -> repository.loadWalkRoutes(points, tag, context)
                4 -> repository.loadRideRoutes(points, tag, context)
                else -> repository.loadBusRoutes(points, tag, context)
            }
        }
    }


    override fun animateCamera2(location: LocationPoint, zoom: Float, callback: () -> Unit) {

        val latLng = LatLng(location.latitude, location.longitude)
        val amapCallback = MapAnimationCallback(callback)
        // A zoom of 0 or less keeps the current zoom and only moves the centre. Both branches
        // report completion through MapAnimationCallback.
        if (zoom > 0f) {
            mAMapView.map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(latLng, zoom),
                amapCallback
            )
        } else {
            mAMapView.map.animateCamera(CameraUpdateFactory.newLatLng(latLng), amapCallback)
        }

    }


    fun clearMap() {
        // selectedMarker is reset before the map is cleared, so that it does not refer to a
        // removed marker. routeLines and locationMarker keep their values.
        selectedMarker = null
        mAMapView.map.clear()
        markers.clear()
        (polylineOverlays.value as PolylineLayer).clear()
        getMarkerOverlays().clear()
    }


}
