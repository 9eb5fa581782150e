// Stand-in for the AMap search SDK (com.amap.api:search; see RouteSearch): a step of a walk route: its distance in metres and duration in seconds.
package com.amap.api.services.route;

public class WalkStep {
    private float distance;
    private float duration;

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
