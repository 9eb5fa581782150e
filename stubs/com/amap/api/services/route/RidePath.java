// Stand-in for the AMap search SDK (com.amap.api:search; see RouteSearch): a ride route: its steps.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RidePath extends Path {
    private final List<RideStep> steps = new ArrayList<>();

    public List<RideStep> getSteps() {
        return steps;
    }
}
