// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): one point of a
// multi-point overlay, with the object the code attaches to it.
package com.amap.api.maps.model;

public class MultiPointItem {
    private LatLng latLng;
    private Object object;

    public MultiPointItem(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
