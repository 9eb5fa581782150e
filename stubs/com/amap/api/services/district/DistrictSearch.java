// Stand-in for the AMap search SDK (com.amap.api:search; see core/StandInWebService): the district
// search. District outlines and centres are map data that no data file here holds, so every search
// fails with an AMapException, as the served SDK's does with no network (the app then keeps its map
// where it is).
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapException;

public class DistrictSearch {
    private DistrictSearchQuery query;

    public DistrictSearch(Context context) throws AMapException {
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public DistrictResult searchDistrict() throws AMapException {
        throw new AMapException("no district data: " + (query == null ? "" : query.getKeywords()));
    }
}
