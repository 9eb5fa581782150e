// Stand-in for the Tencent location SDK (com.tencent.map.geolocation:TencentLocationSdk-openplatform,
// not served by the registry): a fix with its address fields, as the stand-in device
// (TencentLocationManager) delivers it.
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getBearing();

    float getSpeed();

    long getTime();

    long getElapsedRealtime();

    String getName();

    String getCity();

    String getDistrict();

    String getStreet();

    String getStreetNo();

    List<TencentPoi> getPoiList();

    int getGPSRssi();

    String getSourceProvider();
}
