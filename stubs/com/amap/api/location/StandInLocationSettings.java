// Stand-in for the AMap location SDK (com.amap.api:location, not served by the registry): the
// setting that gives the stand-in device (AMapLocationClient) its position. Every fix reads these
// system properties afresh (set them with -D or System.setProperty); unset ones keep the default, a
// fix at People's Square, Shanghai:
//   stub.location.latitude   31.2304         stub.location.longitude  121.4737
//   stub.location.accuracy   10 (metres)     stub.location.provider   gps
//   stub.location.city       上海市
//   stub.location.district   黄浦区          stub.location.street     人民大道
//   stub.location.streetNum  200号           stub.location.poiName    人民广场
//   stub.location.aoiName    人民广场
// The coordinates are delivered as given, in the system the SDK reports (GCJ-02).
package com.amap.api.location;

final class StandInLocationSettings {
    private StandInLocationSettings() {
    }

    static String get(String key, String def) {
        String value = System.getProperty("stub.location." + key);
        return value == null || value.isEmpty() ? def : value;
    }

    static double getDouble(String key, double def) {
        try {
            return Double.parseDouble(get(key, Double.toString(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A fix made from the current setting. */
    static AMapLocation newFix() {
        AMapLocation location = new AMapLocation(get("provider", "gps"));
        location.setLatitude(getDouble("latitude", 31.2304));
        location.setLongitude(getDouble("longitude", 121.4737));
        location.setAccuracy((float) getDouble("accuracy", 10.0));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        location.setCity(get("city", "上海市"));
        location.setDistrict(get("district", "黄浦区"));
        location.setStreet(get("street", "人民大道"));
        location.setNumber(get("streetNum", "200号"));
        location.setPoiName(get("poiName", "人民广场"));
        location.setAoiName(get("aoiName", "人民广场"));
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setGpsAccuracyStatus(AMapLocation.GPS_ACCURACY_GOOD);
        location.setSatellites(8);
        location.setConScenario(0);
        return location;
    }
}
