// Stand-in for the AMap location SDK (com.amap.api:location, not served by the registry): a fix with
// its address fields, as the stand-in device (AMapLocationClient) delivers it; plain data on
// android.location.Location.
package com.amap.api.location;

import android.location.Location;

/**
 * Unlike the SDK's AMapLocation, this stub keeps only the fields shown. It has no province,
 * address, adCode or error-info getters, so code that reads them will not compile against it.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int GPS_ACCURACY_GOOD = 1;
    public static final int GPS_ACCURACY_UNKNOWN = -1;

    private int errorCode = LOCATION_SUCCESS;
    private String city = "";
    private String district = "";
    private String street = "";
    private String number = "";
    private String poiName = "";
    private String aoiName = "";
    private int gpsAccuracyStatus = GPS_ACCURACY_UNKNOWN;
    private int satellites;
    private int conScenario;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public void setGpsAccuracyStatus(int status) {
        this.gpsAccuracyStatus = status;
    }

    public int getSatellites() {
        return satellites;
    }

    public void setSatellites(int satellites) {
        this.satellites = satellites;
    }

    public int getConScenario() {
        return conScenario;
    }

    public void setConScenario(int conScenario) {
        this.conScenario = conScenario;
    }
}
