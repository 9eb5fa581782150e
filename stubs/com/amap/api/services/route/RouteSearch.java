// Stand-in for the AMap search SDK (com.amap.api:search; see core/StandInWebService): route
// planning. Routes need a road and transit network that no data file here holds, so every search
// fails with an AMapException, as the served SDK's does with no network (the app's route jobs then
// answer no route). The result types hold only what the app reads.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {
    public RouteSearch(Context context) throws AMapException {
    }

    public WalkRouteResult calculateWalkRoute(WalkRouteQuery query) throws AMapException {
        throw unavailable(query.fromAndTo);
    }

    public BusRouteResult calculateBusRoute(BusRouteQuery query) throws AMapException {
        throw unavailable(query.fromAndTo);
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        throw unavailable(query.fromAndTo);
    }

    public RideRouteResult calculateRideRoute(RideRouteQuery query) throws AMapException {
        throw unavailable(query.fromAndTo);
    }

    private static AMapException unavailable(FromAndTo fromAndTo) {
        return new AMapException("no route data: " + fromAndTo.from + " -> " + fromAndTo.to);
    }

    /** The start and the end of a route. */
    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** A driving route: the mode, the points to pass, the areas to avoid and the road to avoid. */
    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** A transit route: the mode, the city and whether night buses count. */
    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }
}
