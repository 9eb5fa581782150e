// Stand-in for the AMap search SDK (com.amap.api:search; see core/StandInWebService): the place
// search. A query with a bound asks v3/place/around (within the radius of the centre, nearest
// first), one without asks v3/place/text (keywords and types, the query's city first); both by
// page. searchPOIAsyn runs on its own thread and answers the listener on the main thread: the page
// (code 1000), or null and code 1900 when the search failed.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.StandInWebService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PoiSearchV2 {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public PoiResultV2 searchPOI() throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", query.keyword);
        params.put("types", query.category);
        params.put("page", String.valueOf(query.pageNum));
        params.put("offset", String.valueOf(query.pageSize));
        params.put("extensions", "all");
        JSONObject answer;
        if (bound != null) {
            LatLonPoint center = bound.center;
            params.put("location", center.getLongitude() + "," + center.getLatitude());
            params.put("radius", String.valueOf(bound.radius));
            answer = StandInWebService.get("v3/place/around", params);
        } else {
            params.put("city", query.city);
            answer = StandInWebService.get("v3/place/text", params);
        }
        JSONArray found = answer.optJSONArray("pois");
        ArrayList<PoiItemV2> pois = new ArrayList<>();
        for (int i = 0; found != null && i < found.length(); i++) pois.add(item(found.optJSONObject(i)));
        return new PoiResultV2(pois);
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResultV2 result;
            try {
                result = searchPOI();
            } catch (AMapException e) {
                result = null;
            }
            PoiResultV2 answer = result;
            main.post(() -> {
                if (listener != null) listener.onPoiSearched(answer, answer != null ? 1000 : 1900);
            });
        }, "PoiSearchV2").start();
    }

    private static PoiItemV2 item(JSONObject poi) {
        PoiItemV2 item = new PoiItemV2(poi.optString("id"), StandInWebService.point(poi.optString("location")),
                poi.optString("name"), poi.optString("address"));
        item.setProvinceName(poi.optString("pname"));
        item.setCityName(poi.optString("cityname"));
        item.setCityCode(poi.optString("citycode"));
        item.setAdName(poi.optString("adname"));
        item.setBusiness(new Business(poi.optString("alias"), poi.optString("tel")));
        ArrayList<Photo> photos = new ArrayList<>();
        JSONArray list = poi.optJSONArray("photos");
        for (int i = 0; list != null && i < list.length(); i++) {
            photos.add(new Photo(list.optJSONObject(i).optString("title"), list.optJSONObject(i).optString("url")));
        }
        item.setPhotos(photos);
        return item;
    }

    /** What to search: keywords and types (each "|"-separated), the city, the page. */
    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 10;

        public Query(String keyword, String category) {
            this(keyword, category, null);
        }

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Around a point the answer is always nearest first. */
        public void setDistanceSort(boolean distanceSort) {
        }

        /** The web service answers every field the app reads. */
        public void setShowFields(ShowFields showFields) {
        }
    }

    /** A circle: the centre and the radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    /** Which optional fields to answer (a bit set). */
    public static class ShowFields {
        public ShowFields(int value) {
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }
}
