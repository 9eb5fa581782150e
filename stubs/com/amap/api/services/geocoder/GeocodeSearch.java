// Stand-in for the AMap search SDK (com.amap.api:search; see core/StandInWebService): locating an
// address by name through the web service's v3/geocode/geo, best match first.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StandInWebService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks v3/geocode/geo through StandInWebService and wraps each geocode in a GeocodeAddress,
 * turning its longitude-first location around; no geocodes gives an empty list.
 */
public final class GeocodeSearch {
    public GeocodeSearch(Context context) throws AMapException {
    }

    public final List<GeocodeAddress> getFromLocationName(GeocodeQuery query) throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("address", query.locationName);
        params.put("city", query.city);
        JSONArray found = StandInWebService.get("v3/geocode/geo", params).optJSONArray("geocodes");
        List<GeocodeAddress> addresses = new ArrayList<>();
        for (int i = 0; found != null && i < found.length(); i++) {
            JSONObject g = found.optJSONObject(i);
            addresses.add(new GeocodeAddress(g.optString("formatted_address"), g.optString("city"), g.optString("adcode"),
                    StandInWebService.point(g.optString("location"))));
        }
        return addresses;
    }
}
