// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): converts between
// positions and screen pixels of the stand-in map with the Web Mercator projection, from the map's
// camera and view size.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    static final double TILE_SIZE = 256.0;

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** Longitude to the world x in [0, 1). */
    static double lngToX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    /** Latitude to the world y in [0, 1], north at 0. */
    static double latToY(double lat) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double xToLng(double x) {
        return x * 360.0 - 180.0;
    }

    static double yToLat(double y) {
        double n = Math.PI - 2.0 * Math.PI * y;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = TILE_SIZE * Math.pow(2.0, camera.zoom);
        double dx = (lngToX(latLng.longitude) - lngToX(camera.target.longitude)) * worldSize;
        double dy = (latToY(latLng.latitude) - latToY(camera.target.latitude)) * worldSize;
        return new Point((int) Math.round(map.viewWidth() / 2.0 + dx), (int) Math.round(map.viewHeight() / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = TILE_SIZE * Math.pow(2.0, camera.zoom);
        double x = lngToX(camera.target.longitude) + (point.x - map.viewWidth() / 2.0) / worldSize;
        double y = latToY(camera.target.latitude) + (point.y - map.viewHeight() / 2.0) / worldSize;
        return new LatLng(yToLat(y), xToLng(x));
    }
}
