// Stand-in for the AMap search SDK (com.amap.api:search; see RouteSearch): the walk routes found.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult {
    private final List<WalkPath> paths = new ArrayList<>();

    public List<WalkPath> getPaths() {
        return paths;
    }
}
