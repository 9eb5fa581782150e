// Stand-in for the Tencent location SDK (com.tencent.map.geolocation:TencentLocationSdk-openplatform,
// not served by the registry): a plain stand-in device. It delivers the position given by the system
// properties stub.location.* (read afresh for every fix; unset ones keep the default, a fix at
// People's Square, Shanghai):
//   stub.location.latitude   31.2304         stub.location.longitude  121.4737
//   stub.location.accuracy   10 (metres)     stub.location.city       上海市
//   stub.location.district   黄浦区          stub.location.street     人民大道
//   stub.location.streetNum  200号           stub.location.poiName    人民广场
// through the listener's onLocationChanged(location, ERROR_OK, "OK"): requestLocationUpdates() every
// interval until removeUpdates(), requestSingleFreshLocation() once.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance keeps, for each listener, the single repeating task that may still run; a
 * new request for that listener replaces the task. Each run checks that it is still the registered
 * task before it reports and posts itself again, so removeUpdates or a repeated request stops the
 * old chain at its next turn. Unlike a real device, every fix has bearing and speed 0 and the same
 * source and signal value, and every request returns 0.
 */
public final class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Handler handler = new Handler(looper);
        // Intervals under one second are raised to 1000 ms, so an interval of 0 gives one fix a
        // second.
        long interval = Math.max(1000L, request.getInterval());
        Runnable[] task = new Runnable[1];
        task[0] = () -> {
            synchronized (updates) {
                if (updates.get(listener) != task[0]) return;
            }
            listener.onLocationChanged(newFix(), TencentLocation.ERROR_OK, "OK");
            handler.postDelayed(task[0], interval);
        };
        synchronized (updates) {
            updates.put(listener, task[0]);
        }
        handler.post(task[0]);
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        new Handler(looper != null ? looper : Looper.getMainLooper())
                .post(() -> listener.onLocationChanged(newFix(), TencentLocation.ERROR_OK, "OK"));
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (updates) {
            if (listener == null) {
                updates.clear();
            } else {
                updates.remove(listener);
            }
        }
    }

    private static String get(String key, String def) {
        String value = System.getProperty("stub.location." + key);
        return value == null || value.isEmpty() ? def : value;
    }

    private static double getDouble(String key, double def) {
        try {
            return Double.parseDouble(get(key, Double.toString(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A fix made from the current setting. */
    private static TencentLocation newFix() {
        final double latitude = getDouble("latitude", 31.2304);
        final double longitude = getDouble("longitude", 121.4737);
        final float accuracy = (float) getDouble("accuracy", 10.0);
        final String city = get("city", "上海市");
        final String district = get("district", "黄浦区");
        final String street = get("street", "人民大道");
        final String streetNo = get("streetNum", "200号");
        final String poiName = get("poiName", "人民广场");
        final long time = System.currentTimeMillis();
        final long elapsed = SystemClock.elapsedRealtime();
        final TencentPoi poi = new TencentPoi() {
            public String getName() { return poiName; }
            public String getAddress() { return city + district + street + streetNo; }
            public double getLatitude() { return latitude; }
            public double getLongitude() { return longitude; }
        };
        return new TencentLocation() {
            public double getLatitude() { return latitude; }
            public double getLongitude() { return longitude; }
            public float getAccuracy() { return accuracy; }
            public float getBearing() { return 0f; }
            public float getSpeed() { return 0f; }
            public long getTime() { return time; }
            public long getElapsedRealtime() { return elapsed; }
            public String getName() { return poiName; }
            public String getCity() { return city; }
            public String getDistrict() { return district; }
            public String getStreet() { return street; }
            public String getStreetNo() { return streetNo; }
            public List<TencentPoi> getPoiList() { return Collections.singletonList(poi); }
            public int getGPSRssi() { return 3; }
            public String getSourceProvider() { return "gps"; }
        };
    }
}
