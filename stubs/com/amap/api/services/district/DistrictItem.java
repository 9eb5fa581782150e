// Stand-in for the AMap search SDK (com.amap.api:search; see DistrictSearch): a district and its centre.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public final class DistrictItem {
    private LatLonPoint center;

    public final LatLonPoint getCenter() {
        return center;
    }
}
