// Stand-in for the AMap search SDK (com.amap.api:search; see core/StandInWebService): a place's photo.
package com.amap.api.services.poisearch;

public class Photo {
    private final String title;
    private final String url;

    public Photo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }
}
