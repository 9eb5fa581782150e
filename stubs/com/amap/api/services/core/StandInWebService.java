// Stand-in for the AMap search SDK (com.amap.api:search). The served SDK sends its searches to
// AMap's own hosts over HTTPS (forced from Android 9 on), with its own sign-in calls first, so it
// can't be pointed at this machine. This stand-in holds the search classes and members the app
// calls and asks AMap's web service API instead (v3/place/text, v3/place/around, v3/geocode/geo),
// at the address the system property `thirdparty.base.url` names (the app's third-party setting,
// e.g. http://127.0.0.1:8089/, where stubs/server answers those paths from its places data file);
// unset, at https://restapi.amap.com/. A reply whose status is not "1" fails with its info.
package com.amap.api.services.core;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class StandInWebService {
    private StandInWebService() {
    }

    /** The web service's JSON answer to [path] with [params] (blank values left out). */
    public static JSONObject get(String path, Map<String, String> params) throws AMapException {
        StringBuilder url = new StringBuilder(System.getProperty("thirdparty.base.url", "https://restapi.amap.com/"));
        if (url.charAt(url.length() - 1) != '/') url.append('/');
        url.append(path).append("?output=json");
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() == null || param.getValue().isEmpty()) continue;
                url.append('&').append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            JSONObject answer;
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in == null) throw new AMapException("HTTP " + connection.getResponseCode());
                answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
            if (!"1".equals(answer.optString("status"))) throw new AMapException(answer.optString("info", "search failed"));
            return answer;
        } catch (IOException | org.json.JSONException e) {
            throw new AMapException(e.toString());
        }
    }

    /** A "longitude,latitude" pair as the web service writes it. */
    public static LatLonPoint point(String lngLat) {
        String[] parts = lngLat.split(",");
        return new LatLonPoint(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]));
    }
}
