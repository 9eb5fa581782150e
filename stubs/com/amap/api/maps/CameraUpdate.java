// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): a camera move made by
// CameraUpdateFactory, applied by the stand-in map (AMap) to its camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int paddingLeft;
    final int paddingRight;
    final int paddingTop;
    final int paddingBottom;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int left, int right, int top, int bottom) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingTop = top;
        this.paddingBottom = bottom;
    }

    /** The camera after this move, from the current one and the map view's size in pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds != null && !Double.isNaN(bounds.southwest.longitude)) {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            double east = ne.longitude < sw.longitude ? ne.longitude + 360.0 : ne.longitude;
            // Centre in Mercator space, so the box sits in the middle of the padded area.
            double x0 = Projection.lngToX(sw.longitude);
            double x1 = Projection.lngToX(east);
            double y0 = Projection.latToY(ne.latitude);
            double y1 = Projection.latToY(sw.latitude);
            int w = Math.max(1, width - paddingLeft - paddingRight);
            int h = Math.max(1, height - paddingTop - paddingBottom);
            double spanX = Math.max(x1 - x0, 1e-12);
            double spanY = Math.max(y1 - y0, 1e-12);
            double scale = Math.min(w / spanX, h / spanY);
            float fitZoom = (float) (Math.log(scale / Projection.TILE_SIZE) / Math.log(2.0));
            fitZoom = Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, fitZoom));
            double worldSize = Projection.TILE_SIZE * Math.pow(2.0, fitZoom);
            // Shift the centre by half the difference of the paddings.
            double cx = (x0 + x1) / 2.0 - ((paddingLeft - paddingRight) / 2.0) / worldSize;
            double cy = (y0 + y1) / 2.0 - ((paddingTop - paddingBottom) / 2.0) / worldSize;
            LatLng centre = new LatLng(Projection.yToLat(cy), Projection.xToLng(cx));
            return new CameraPosition(centre, fitZoom, current.tilt, current.bearing);
        }
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = zoom != null ? Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom)) : current.zoom;
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }
}
