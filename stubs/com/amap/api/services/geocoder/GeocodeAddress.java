// Stand-in for the AMap search SDK (com.amap.api:search; see core/StandInWebService): a located
// address: its full form, city, district code and position.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String adcode;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(String formatAddress, String city, String adcode, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.adcode = adcode;
        this.latLonPoint = latLonPoint;
    }

    public final String getFormatAddress() {
        return formatAddress;
    }

    public final String getCity() {
        return city;
    }

    public final String getAdcode() {
        return adcode;
    }

    public final LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
