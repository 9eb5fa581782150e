// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): the settings of a
// multi-point overlay (icon, anchor, points), plain data.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class MultiPointOverlayOptions {
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private List<MultiPointItem> multiPointItems = new ArrayList<>();

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public List<MultiPointItem> getMultiPointItems() {
        return multiPointItems;
    }

    public void setMultiPointItems(List<MultiPointItem> items) {
        this.multiPointItems = items;
    }
}
