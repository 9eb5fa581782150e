// Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, not served by the
// registry): the setting that gives the stand-in device (LocationClient) its position. Every fix
// reads these system properties afresh (set them with -D or System.setProperty); unset ones keep the
// default, a fix at People's Square, Shanghai:
//   stub.location.latitude   31.2304         stub.location.longitude  121.4737
//   stub.location.accuracy   10 (metres)     stub.location.city       上海市
//   stub.location.district   黄浦区          stub.location.street     人民大道
//   stub.location.streetNum  200号           stub.location.poiName    人民广场
// The coordinates are delivered as given.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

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

    /** A fix made from the current setting: a GPS fix (locType 61). */
    static BDLocation newFix() {
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setLatitude(getDouble("latitude", 31.2304));
        location.setLongitude(getDouble("longitude", 121.4737));
        location.setRadius((float) getDouble("accuracy", 10.0));
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        location.setCity(get("city", "上海市"));
        location.setDistrict(get("district", "黄浦区"));
        location.setStreet(get("street", "人民大道"));
        location.setStreetNumber(get("streetNum", "200号"));
        String poiName = get("poiName", "人民广场");
        location.setLocationDescribe("在" + poiName + "附近");
        location.setPoiList(Collections.singletonList(new Poi("0", poiName, 1.0)));
        location.setGnssAccuracyStatus(1);
        location.setSatelliteNumber(8);
        return location;
    }
}
