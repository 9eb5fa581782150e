// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): the map controller of
// the stand-in TextureMapView. It renders nothing; it keeps the markers, lines, multi-point overlays,
// camera, map type, style and listeners that the code sets, answers the calls from them, reports the
// map as loaded once a load listener is set, and turns taps on its view into the marker, point and
// map click callbacks.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final TextureMapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<MultiPointOverlay> multiPointOverlays = new ArrayList<>();

    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean mapTextShown = true;
    private boolean indoorMapShown = false;
    private boolean buildingsShown = true;
    private CustomMapStyleOptions customMapStyle;
    private boolean loaded;

    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    /**
     * In this stub the polyline and POI listeners are only stored and no tap ever reaches them,
     * whereas the SDK calls them for taps on a line or a map label.
     */
    private OnPolylineClickListener onPolylineClickListener;
    private OnPOIClickListener onPOIClickListener;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMultiPointClickListener onMultiPointClickListener;

    AMap(TextureMapView view) {
        this.view = view;
    }

    int viewWidth() {
        int width = view.getWidth();
        return width > 0 ? width : view.getResources().getDisplayMetrics().widthPixels;
    }

    int viewHeight() {
        int height = view.getHeight();
        return height > 0 ? height : view.getResources().getDisplayMetrics().heightPixels;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, viewWidth(), viewHeight());
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * Unlike the SDK, which animates the camera over time and may end in onCancel, this stub jumps
     * at once and posts only onFinish to the main thread; the overload with a duration ignores it.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            mainHandler.post(callback::onFinish);
        }
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public Marker addMarker(MarkerOptions options) {
        synchronized (markers) {
            Marker marker = new Marker(options, markers);
            markers.add(marker);
            return marker;
        }
    }

    public ArrayList<Marker> addMarkers(List<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>(options.size());
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
            builder.include(option.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }
        return added;
    }

    /** The markers now on the map, in drawing order. */
    public List<Marker> getMapScreenMarkers() {
        // Every marker comes back here, including those outside the view, whereas the SDK returns
        // only the markers inside the visible area.
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    public Polyline addPolyline(PolylineOptions options) {
        synchronized (polylines) {
            Polyline polyline = new Polyline(options, polylines);
            polylines.add(polyline);
            return polyline;
        }
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        synchronized (multiPointOverlays) {
            MultiPointOverlay overlay = new MultiPointOverlay(options, multiPointOverlays);
            multiPointOverlays.add(overlay);
            return overlay;
        }
    }

    public void clear() {
        synchronized (markers) {
            markers.clear();
        }
        synchronized (polylines) {
            polylines.clear();
        }
        synchronized (multiPointOverlays) {
            multiPointOverlays.clear();
        }
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public void showMapText(boolean enable) {
        this.mapTextShown = enable;
    }

    public void showIndoorMap(boolean enable) {
        this.indoorMapShown = enable;
    }

    public void showBuildings(boolean enable) {
        this.buildingsShown = enable;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        this.customMapStyle = options;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.onMapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.onPolylineClickListener = listener;
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        this.onPOIClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        this.onMultiPointClickListener = listener;
    }

    /** The stand-in map has nothing to load: the listener is told on the main thread's next turn. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.onMapLoadedListener = listener;
        mainHandler.post(() -> {
            OnMapLoadedListener current = onMapLoadedListener;
            if (!loaded && current != null) {
                loaded = true;
                current.onMapLoaded();
            }
        });
    }

    /** A tap on the view at (x, y): the nearest marker or point within touch reach, else the map. */
    void dispatchTap(float x, float y, boolean longPress) {
        LatLng latLng = projection.fromScreenLocation(new Point(Math.round(x), Math.round(y)));
        if (longPress) {
            if (onMapLongClickListener != null) onMapLongClickListener.onMapLongClick(latLng);
            return;
        }
        // This stub counts a marker or point as hit within a 24 dp circle around its position,
        // ignoring icon size and anchor, where the SDK tests the drawn icon.
        double reach = 24 * view.getResources().getDisplayMetrics().density;
        if (onMarkerClickListener != null) {
            List<Marker> current = getMapScreenMarkers();
            for (int i = current.size() - 1; i >= 0; i--) {
                Marker marker = current.get(i);
                if (marker.getPosition() != null && near(marker.getPosition(), x, y, reach)) {
                    if (onMarkerClickListener.onMarkerClick(marker)) return;
                    break;
                }
            }
        }
        if (onMultiPointClickListener != null) {
            List<MultiPointOverlay> overlays;
            synchronized (multiPointOverlays) {
                overlays = new ArrayList<>(multiPointOverlays);
            }
            for (MultiPointOverlay overlay : overlays) {
                for (MultiPointItem item : overlay.getItems()) {
                    if (item.getLatLng() != null && near(item.getLatLng(), x, y, reach)) {
                        if (onMultiPointClickListener.onPointClick(item)) return;
                    }
                }
            }
        }
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }

    private boolean near(LatLng position, float x, float y, double reach) {
        Point p = projection.toScreenLocation(position);
        double dx = p.x - x;
        double dy = p.y - y;
        return dx * dx + dy * dy <= reach * reach;
    }
}
