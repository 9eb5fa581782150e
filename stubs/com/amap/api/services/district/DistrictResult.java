// Stand-in for the AMap search SDK (com.amap.api:search; see DistrictSearch): the districts found.
package com.amap.api.services.district;

import java.util.ArrayList;

public final class DistrictResult {
    private final ArrayList<DistrictItem> district = new ArrayList<>();

    public final ArrayList<DistrictItem> getDistrict() {
        return district;
    }
}
