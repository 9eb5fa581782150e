// Stand-in for the AMap location SDK (com.amap.api:location, not served by the registry): receives
// the fixes of the stand-in device (AMapLocationClient).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
