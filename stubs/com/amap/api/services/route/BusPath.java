// Stand-in for the AMap search SDK (com.amap.api:search; see RouteSearch): a transit route with its walking and riding distances in metres.
package com.amap.api.services.route;

public class BusPath extends Path {
    private float walkDistance;
    private float busDistance;

    public float getWalkDistance() {
        return walkDistance;
    }

    public float getBusDistance() {
        return busDistance;
    }
}
