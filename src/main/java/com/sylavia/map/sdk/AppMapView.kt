package com.sylavia.map.sdk

import com.seldevex.datasource.remote.bean.LongLat
import com.blankj.utilcode.util.LogUtils

import app.map.amap.MapClickAdapter
import app.map.amap.MapController
import app.map.amap.MapLoadedAdapter
import app.map.amap.MapLongClickAdapter
import app.map.amap.MarkerClickAdapter
import app.map.amap.PoiClickAdapter
import app.map.amap.PolylineClickAdapter
import app.map.layer.PointMarkerLayer as MapOverlayLayer
import picker.CallbackRouter
import app.map.AnchorOffset
import app.map.CameraPadding
import app.map.MarkerLayer
import app.map.PolylineOptions2
import app.map.RouteCallback
import mapsdk.SdkHolder
import mapsdk.Styleables
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Poi
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.RouteInfoResult
import com.seldevex.map.core.UIMarker
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.ScheduleHotel
import overlay.MarkerDisplayOptions

/**
 * Hosts a TextureMapView inside a MapController and forwards map calls and lifecycle events to it.
 */
class AppMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0, 0), RouteCallback {

    /**
     * Set in createMapView, which init calls, so it is ready once construction ends.
     */
    lateinit var mAMapView: MapController

    fun disableGestures() {
        val controller = this.mAMapView
        // Turns off every gesture and the zoom and scale controls, leaving the map static for
        // touch.
        controller.mAMapView.map.uiSettings.setRotateGesturesEnabled(false)
        controller.mAMapView.map.uiSettings.setScaleControlsEnabled(false)
        controller.mAMapView.map.uiSettings.setGestureScaleByMapCenter(false)
        controller.mAMapView.map.uiSettings.setScrollGesturesEnabled(false)
        controller.mAMapView.map.uiSettings.setZoomGesturesEnabled(false)
        controller.mAMapView.map.uiSettings.setZoomControlsEnabled(false)
        controller.mAMapView.map.uiSettings.setTiltGesturesEnabled(false)
    }

    /**
     * Clears only the stored route list before adding lines. A failure while adding is logged and
     * not rethrown.
     */
    suspend fun showRoutes(list: List<RouteInfoResult>) {
        val controller = this.mAMapView
        val routeLines = controller.routeLines
        try {
            routeLines.clear()
            val polylines = list.map { result ->
                val options = PolylineOptions()
                val points = result.lines.map { point -> LatLng(point.latitude, point.longitude) }
                // Route lines are 10 px wide at z-index 1, with round joins and caps.
                val lineOptions = options.addAll(points).width(10.0f).color(result.color).zIndex(1.0f)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                controller.mAMapView.map.addPolyline(lineOptions)
            }
            routeLines.addAll(polylines)
        } catch (e: Exception) {
            LogUtils.e("amap show poly line error")
        }
    }

    fun drawPolyline(style: PolylineOptions2, list: List<LocationPoint>) {
        val controller = this.mAMapView
        val layer = controller.polylineLayer
        // With an empty list this only clears, if asked, and draws nothing.
        if (style.clearExisting) {
            layer.clear()
        }
        if (list.isNotEmpty()) {
            val latLngs = list.map { point -> LatLng(point.latitude, point.longitude) }.toMutableList()
            val options = PolylineOptions()
            options.addAll(latLngs)
            options.width(style.width)
            // A non-empty colour list takes precedence over the single colour.
            if (style.colors.isNotEmpty()) {
                options.colorValues(style.colors)
            } else {
                options.color(style.color)
            }
            options.setDottedLine(style.dotted)
            options.useGradient(style.gradient)
            options.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            options.lineCapType(PolylineOptions.LineCapType.LineCapRound)
            options.zIndex(style.zIndex)
            val map = layer.map
            val polyline: Polyline = map.addPolyline(options)
            layer.polylines.add(polyline)
            val padding = style.padding
            // Fit the camera to the drawn line when padding is given.
            if (padding != null && list.isNotEmpty()) {
                // The list is non-empty here, so the bounds always hold at least one point.
                val builder = LatLngBounds.Builder()
                for (point in list) {
                    builder.include(LatLng(point.latitude, point.longitude))
                }
                val bounds = builder.build()
                // Padding goes in left, right, top, bottom order.
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        bounds,
                        padding.left,
                        padding.right,
                        padding.top,
                        padding.bottom
                    )
                )
            }
        }
    }

    fun addOverlay(overlay: MarkerLayer) {
        val controller = this.mAMapView
        // Only a MapOverlayLayer is given the map. Other layer kinds are left untouched.
        if (overlay is MapOverlayLayer) {
            overlay.map = controller.mAMapView.map
        }
    }

    fun addMarkers(style: AnchorOffset, markers: List<UIMarker>) {
        val layer = this.mAMapView.markerLayer()
        if (style.clearExisting) {
            layer.clear()
        }
        if (markers.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            val optionsList = ArrayList<MarkerOptions>(markers.size)
            markers.forEachIndexed { index, marker ->
                val current = markers[index]
                val descriptor = BitmapDescriptorFactory.fromBitmap(current.bitmap)
                val options = MarkerOptions()
                val latLng = LatLng(marker.latitude, marker.longitude)
                builder.include(latLng)
                options.position(latLng)
                options.icon(descriptor)
                // A zero z-index on the marker falls back to the style's one.
                if (current.zIndex == 0.0f) {
                    options.zIndex(style.zIndex)
                } else {
                    options.zIndex(current.zIndex)
                }
                // Without an anchor, the SDK default anchor stays in place.
                val anchor = style.anchor
                if (anchor != null) {
                    options.anchor(anchor.x, anchor.y)
                }
                optionsList.add(options)
            }
            // Added markers are paired with the input by position, and false keeps the camera
            // where it is.
            layer.map.addMarkers(optionsList, false).forEachIndexed { index, marker ->
                // The marker's time serves as its lookup key.
                val time = markers[index].time
                marker.`object` = time
                // setMarkToTop and the marker layer find markers by this same time string.
                layer.place(time.toString(), marker)
            }
        }
    }

    /**
     * Replaces the stored location marker reference. With no UIMarker the default icon is used.
     */
    fun addLocationMarker(
        location: LocationPoint,
        style: AnchorOffset,
        marker: UIMarker?,
    ) {
        val controller = this.mAMapView
        val options = MarkerOptions()
        options.position(LatLng(location.latitude, location.longitude))
        val anchor = style.anchor
        if (anchor != null) {
            options.anchor(anchor.x, anchor.y)
        }
        if (marker != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(marker.bitmap))
        }
        options.zIndex(style.zIndex)
        controller.locationMarker?.remove()
        controller.locationMarker = controller.mAMapView.map.addMarker(options)
    }

    fun showMapText(enable: Boolean) {
        val controller = this.mAMapView
        controller.mAMapView.map.showMapText(enable)
    }

    fun setCustomStyle(styleExtra: ByteArray, styleData: ByteArray, styleTexture: ByteArray?) {
        val controller = this.mAMapView
        // If either the extra or the main style data is empty, a default, not-enabled style is
        // applied instead. The texture may be null.
        val options = if (styleExtra.isEmpty() || styleData.isEmpty()) {
            CustomMapStyleOptions()
        } else {
            CustomMapStyleOptions().setEnable(true).setStyleData(styleData).setStyleExtraData(styleExtra)
                .setStyleTextureData(styleTexture)
        }
        controller.mAMapView.map.setCustomMapStyle(options)
    }

    fun clearOverlays() {
        this.mAMapView.clearMap()
    }

    /** Removes every marker, line and overlay from the map; same as [clearOverlays]. */
    fun clearMap() {
        clearOverlays()
    }

    /**
     * The two ends of a flight (departure and arrival airport). Once both are set, the map shows the
     * line between them and fits the camera to it.
     */
    var fromLongPoint: LongLat? = null
        set(value) {
            field = value
            showFlightLine()
        }

    var toLongPoint: LongLat? = null
        set(value) {
            field = value
            showFlightLine()
        }

    private fun showFlightLine() {
        val from = fromLongPoint ?: return
        val to = toLongPoint ?: return
        val points = listOf(LocationPoint(from.latitude, from.longitude), LocationPoint(to.latitude, to.longitude))
        drawPolyline(PolylineOptions2(), points)
        fitBounds(points, false, null)
    }

    fun setMarkToTop(point: LocationPoint) {
        val layer = this.mAMapView.markerLayer()
        val key = point.time.toString()
        // An unknown time leaves every marker unchanged.
        val marker = layer.markerMap()[key]
        marker?.setToTop()
    }

    fun removeMarker(point: LocationPoint) {
        val controller = this.mAMapView
        controller.markerLayer().removePoint(point)
        val locationMarker = controller.locationMarker
        // The location marker is removed only when its position equals the point's coordinates
        // exactly.
        if (locationMarker != null && locationMarker.position == LatLng(point.latitude, point.longitude)) {
            locationMarker.remove()
            controller.locationMarker = null
        }
        controller.overlayLayer.removePoint(point)
    }

    fun updateLocation(location: LocationPoint) {
        val controller = this.mAMapView
        // Does nothing until a location marker has been added.
        controller.locationMarker?.position = LatLng(location.latitude, location.longitude)
    }

    fun onCreateMap(bundle: Bundle?) {
        val controller = this.mAMapView
        // Must receive the host's saved state so the map view can restore itself.
        controller.mAMapView.onCreate(bundle)
    }

    fun pauseMap() {
        val controller = this.mAMapView
        controller.mAMapView.onPause()
    }

    fun resumeMap() {
        val controller = this.mAMapView
        controller.mAMapView.onResume()
    }

    /**
     * Overlays are cleared while the map still exists, then the view is destroyed. Reversing these
     * would clear a destroyed map.
     */
    fun destroyMap() {
        removeAllViews()
        val controller = this.mAMapView
        controller.clearMap()
        controller.mAMapView.onDestroy()
    }

    fun setOnMapLoadedListener(onLoaded: () -> Unit) {
        val controller = this.mAMapView
        // Replaces any earlier load callback.
        controller.onLoaded = onLoaded
    }

    fun setOnMarkerClickListener(onClick: (LocationPoint, Any?, Int, Int) -> Unit) {
        val controller = this.mAMapView
        // One handler serves both single-marker taps and multi-point taps.
        controller.mAMapView.map.setOnMarkerClickListener(MarkerClickAdapter(controller, onClick))
        controller.mAMapView.map.setOnMultiPointClickListener(CallbackRouter(controller, onClick, 1))
    }

    fun setOnPolylineClickListener(onClick: (String) -> Unit) {
        val controller = this.mAMapView
        controller.mAMapView.map.setOnPolylineClickListener(PolylineClickAdapter(onClick))
    }

    fun setOnMapLongClickListener(onClick: (LocationPoint) -> Unit) {
        val controller = this.mAMapView
        controller.mAMapView.map.setOnMapLongClickListener(MapLongClickAdapter(onClick))
    }

    fun setOnMapClickListener(onClick: (LocationPoint, Int, Int) -> Unit) {
        val controller = this.mAMapView
        controller.mAMapView.map.setOnMapClickListener(MapClickAdapter(controller, onClick))
    }

    fun setOnPOIClickListener(onClick: (LocationPoint) -> Unit) {
        val controller = this.mAMapView
        controller.mAMapView.map.setOnPOIClickListener(PoiClickAdapter(onClick))
    }

    fun setMapOfSatellite(satellite: Boolean) {
        val controller = this.mAMapView
        if (satellite) {
            // 2 and 1 are the AMap satellite and normal map types.
            controller.mAMapView.map.setMapType(2)
        } else {
            controller.mAMapView.map.setMapType(1)
        }
    }

    fun createMapView(context: Context, enabled: Boolean): View {
        // Reading the holder initialises its static state.
        SdkHolder.instance
        val controller = MapController()
        // Stored before the view is built, so the adapters below see the same controller.
        this.mAMapView = controller
        controller.mAMapView = TextureMapView(context)
        // Map setup runs only when the view yields a map. The view is returned either way.
        if (controller.mAMapView.map != null) {
            MapsInitializer.updatePrivacyShow(context, true, true)
            MapsInitializer.updatePrivacyAgree(context, true)
            controller.mAMapView.map.showIndoorMap(true)
            controller.mAMapView.map.showBuildings(false)
            controller.mAMapView.map.setOnMapLoadedListener(MapLoadedAdapter(controller))
        }
        return controller.mAMapView
    }

    init {
        // The typed array is recycled in finally, even if building the view throws.
        val array = context.theme.obtainStyledAttributes(attrs, Styleables.appMapView, 0, 0)

        try {
            // -1 is MATCH_PARENT, so the map fills this layout in both directions.
            addView(
                this.createMapView(
                    context,
                    array.getBoolean(0, true)
                ), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        } finally {
            array.recycle()
        }

    }

    override suspend fun loadRoutes(
        routes: List<LocationPoint>,
        spotName: String,
        maxIndex: Int,
    ): List<RouteInfoResult> {
        // RouteCallback members forward to the controller.
        return this.mAMapView.loadRoutes(routes, spotName, maxIndex)
    }

    override fun drawRoutes(
        pointList: List<LocationPoint>,
        clear: Boolean,
        padding: CameraPadding?,
    ): Unit {
        this.mAMapView.drawRoutes(pointList, clear, padding)
        return Unit
    }

    override fun animateCamera2(location: LocationPoint, zoom: Float, callback: () -> Unit): Unit {
        this.mAMapView.animateCamera2(location, zoom, callback)
        return Unit
    }



    /** Removes every overlay; same as [clearOverlays]. */
    fun clear() {
        clearOverlays()
    }

    /** Removes the point markers and the location marker, leaving lines in place. */
    fun clearMarkers() {
        val controller = this.mAMapView
        controller.markerLayer().clear()
        controller.locationMarker?.remove()
        controller.locationMarker = null
    }

    /** Turns every gesture of the map on or off. */
    fun setTouchEnabled(enabled: Boolean) {
        val settings = this.mAMapView.mAMapView.map.uiSettings
        settings.setRotateGesturesEnabled(enabled)
        settings.setScrollGesturesEnabled(enabled)
        settings.setZoomGesturesEnabled(enabled)
        settings.setTiltGesturesEnabled(enabled)
    }

    /** Shows [markers] with [style]; same as [addMarkers]. */
    fun showMarkers(style: AnchorOffset, markers: List<UIMarker>) {
        addMarkers(style, markers)
    }

    /**
     * Replaces the point markers with [markers], laid out as [options] say. Tapping a marker passes
     * its key (the point's time) to [onClick].
     */
    fun showMarkers(markers: List<UIMarker>, options: MarkerDisplayOptions, onClick: (Any?) -> Unit) {
        val layer = this.mAMapView.markerLayer()
        layer.clear()
        for (marker in markers) {
            val markerOptions = MarkerOptions().position(LatLng(marker.latitude, marker.longitude)).zIndex(marker.zIndex)
            marker.bitmap?.let { markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it)) }
            options.anchor?.let { markerOptions.anchor(it.x, it.y) }
            val added = layer.map.addMarker(markerOptions)
            added.`object` = marker.time
            layer.place(marker.time.toString(), added)
        }
        layer.map.setOnMarkerClickListener { marker -> onClick(marker.`object`); false }
        if (options.fitBounds) {
            fitBounds(markers.map { LocationPoint(it.latitude, it.longitude) }, options.animate, null)
        }
    }

    /** Marker taps go to [onClick]; its answer tells the map whether the tap was handled. */
    @JvmName("setOnMarkerClickListenerHandled")
    fun setOnMarkerClickListener(onClick: (Marker) -> Boolean) {
        this.mAMapView.mAMapView.map.setOnMarkerClickListener { marker -> onClick(marker) }
    }

    /**
     * Draws the route through [points], replacing the earlier line, and fits the camera to it.
     * Plain stand-in behaviour: the line runs straight from point to point, no road search is made,
     * so [findCity] (look up the city for that search) changes nothing here.
     */
    fun drawRoute(points: List<LocationPoint>, findCity: Boolean) {
        drawPolyline(PolylineOptions2().apply { clearExisting = true }, points)
        fitBounds(points, true, null)
    }

    /**
     * Loads the cover at [url] for the map, then calls [onLoaded]. The stand-in map shows no
     * images, so nothing is loaded and [onLoaded] runs at once.
     */
    fun loadCover(url: String, onLoaded: () -> Unit) {
        onLoaded()
    }

    /** Plans the route from each hotel to its destination in mode [maxIndex]; see [loadRoutes]. */
    @JvmName("planHotelRoutes")
    suspend fun planRoutes(
        routes: List<Pair<ScheduleHotel, ScheduleDestination>>,
        spotName: String,
        maxIndex: Int,
    ): List<RouteInfoResult> = routes.flatMap { (hotel, destination) ->
        val points = listOf(hotel.longLat, destination.longLat).map { LocationPoint(it.latitude, it.longitude) }
        loadRoutes(points, spotName, maxIndex)
    }

    /** Draws [markers] with [style]; same as [addMarkers]. */
    fun drawMarkers(style: AnchorOffset, markers: List<UIMarker>) {
        addMarkers(style, markers)
    }

    /** Places the single location marker; same as [addLocationMarker]. */
    fun addMarker(location: LocationPoint, style: AnchorOffset, marker: UIMarker?) {
        addLocationMarker(location, style, marker)
    }

    /** Moves the location marker to [location]; same as [updateLocation]. */
    fun moveMarker(location: LocationPoint) {
        updateLocation(location)
    }

    /** Centres the camera on [location] at [zoom], or at the current zoom when none is given. */
    fun moveCamera(location: LocationPoint, zoom: Float? = null) {
        val map = this.mAMapView.mAMapView.map
        val latLng = LatLng(location.latitude, location.longitude)
        if (zoom == null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        }
    }

    /** Centres the camera on [location], keeping the zoom. */
    fun moveCameraTo(location: LocationPoint) {
        moveCamera(location)
    }

    /** Centres the camera on [location], keeping the zoom. */
    fun moveMapCenter(location: LocationPoint) {
        moveCamera(location)
    }

    /** Centres the camera on [location], keeping the zoom. */
    fun showLocation(location: LocationPoint) {
        moveCamera(location)
    }

    /** Animates the camera to [location], keeping the zoom. */
    fun smoothMoveToLatLng(location: LocationPoint) {
        this.mAMapView.mAMapView.map.animateCamera(
            CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude))
        )
    }

    /** Animates the camera to the location marker, if one is shown. */
    fun moveToMyLocation() {
        val marker = this.mAMapView.locationMarker ?: return
        this.mAMapView.mAMapView.map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    fun zoomIn() {
        val map = this.mAMapView.mAMapView.map
        map.animateCamera(CameraUpdateFactory.zoomTo(map.cameraPosition.zoom + 1f))
    }

    fun zoomOut() {
        val map = this.mAMapView.mAMapView.map
        map.animateCamera(CameraUpdateFactory.zoomTo(map.cameraPosition.zoom - 1f))
    }

    /** Shows or hides the map's labels; same as [showMapText]. */
    fun showMapText2(enable: Boolean) {
        showMapText(enable)
    }

    /**
     * Fits the camera to [points], with [padding] around them (none when null), animated or not.
     * An empty list leaves the camera where it is.
     */
    fun fitBounds(points: List<LocationPoint>, animate: Boolean, padding: CameraPadding?) {
        if (points.isEmpty()) return
        val builder = LatLngBounds.Builder()
        for (point in points) {
            builder.include(LatLng(point.latitude, point.longitude))
        }
        val bounds = builder.build()
        val update = if (padding != null) {
            CameraUpdateFactory.newLatLngBoundsRect(bounds, padding.left, padding.right, padding.top, padding.bottom)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds, 0)
        }
        val map = this.mAMapView.mAMapView.map
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    /** Fits the camera to [points]. */
    fun zoomToPoints(points: List<LocationPoint>) {
        fitBounds(points, true, null)
    }

    /** Draws the route lines of [results]; earlier route lines are dropped from the list. */
    fun drawRoutes(results: List<RouteInfoResult>) {
        val controller = this.mAMapView
        controller.routeLines.clear()
        for (result in results) {
            val points = result.lines.map { point -> LatLng(point.latitude, point.longitude) }
            val options = PolylineOptions().addAll(points).width(10.0f).color(result.color).zIndex(1.0f)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
            controller.routeLines.add(controller.mAMapView.map.addPolyline(options))
        }
    }

    /** Draws the route through [pointList] and fits the camera to it. */
    @JvmName("drawRoutePoints")
    fun drawRoutes(pointList: List<LocationPoint>) {
        drawRoutes(pointList, true, null)
    }

    /** Plans routes through [routes]; same as [loadRoutes]. */
    suspend fun planRoutes(routes: List<LocationPoint>, spotName: String, maxIndex: Int): List<RouteInfoResult> =
        loadRoutes(routes, spotName, maxIndex)

    /** Plans routes through [routes]; same as [loadRoutes]. */
    suspend fun searchRoutes(routes: List<LocationPoint>, spotName: String, maxIndex: Int): List<RouteInfoResult> =
        loadRoutes(routes, spotName, maxIndex)

    fun onResumeMap() {
        resumeMap()
    }

    fun onPauseMap() {
        pauseMap()
    }

    fun onDestroyMap() {
        destroyMap()
    }

    /** The map keeps nothing to stop; destroying it is [onDestroy]'s part. */
    fun onStop() {
    }

    fun onDestroy() {
        destroyMap()
    }

    /** The host's lifecycle calls, under the names the screens use ([onCreateMap], [onResumeMap], [onPauseMap]). */
    fun onCreate(bundle: Bundle?) = onCreateMap(bundle)
    fun onResume() = onResumeMap()
    fun onPause() = onPauseMap()

}
