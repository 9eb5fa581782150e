// Stand-in for the AMap search SDK (com.amap.api:search; see core/StandInWebService): an address to
// locate, and the city to look in ("" for anywhere).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
