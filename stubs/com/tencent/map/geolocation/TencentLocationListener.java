// Stand-in for the Tencent location SDK (not served by the registry): receives the fixes of the
// stand-in device (TencentLocationManager).
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
