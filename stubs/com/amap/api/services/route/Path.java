// Stand-in for the AMap search SDK (com.amap.api:search; see RouteSearch): a route's line and its duration in seconds.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Path {
    private final List<LatLonPoint> polyline = new ArrayList<>();
    private long duration;

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public long getDuration() {
        return duration;
    }
}
