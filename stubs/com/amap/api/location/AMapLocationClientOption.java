// Stand-in for the AMap location SDK (com.amap.api:location, not served by the registry): the
// request settings of the stand-in device (AMapLocationClient); it honours once/interval and keeps
// the rest.
package com.amap.api.location;

public class AMapLocationClientOption implements Cloneable {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private static boolean openAlwaysScanWifi = true;

    private long interval = 2000L;
    /**
     * This stub reads only the interval and the two once flags; the timeouts, GPS-first, address,
     * Wi-Fi, sensor, cache and mode settings are kept but change no fix, whereas the SDK applies
     * them when locating.
     */
    private long httpTimeOut = 30000L;
    private long gpsFirstTimeout = 30000L;
    private boolean onceLocation = false;
    private boolean onceLocationLatest = false;
    private boolean needAddress = true;
    private boolean wifiScan = true;
    private boolean gpsFirst = false;
    private boolean sensorEnable = false;
    private boolean locationCacheEnable = true;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    /**
     * In this stub the flag is only stored, unlike the SDK, where it governs Wi-Fi scanning.
     */
    public static void setOpenAlwaysScanWifi(boolean open) {
        openAlwaysScanWifi = open;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        // The SDK raises intervals under one second to one second.
        this.interval = Math.max(1000L, interval);
    }

    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }

    public long getGpsFirstTimeout() {
        return gpsFirstTimeout;
    }

    public void setGpsFirstTimeout(long gpsFirstTimeout) {
        this.gpsFirstTimeout = gpsFirstTimeout;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isWifiScan() {
        return wifiScan;
    }

    public void setWifiScan(boolean wifiScan) {
        this.wifiScan = wifiScan;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    public boolean isSensorEnable() {
        return sensorEnable;
    }

    public void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    @Override
    public AMapLocationClientOption clone() {
        try {
            return (AMapLocationClientOption) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
