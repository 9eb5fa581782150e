// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): a set of points kept
// by the stand-in map (com.amap.api.maps.AMap); items can be read and replaced, remove() takes the
// overlay off the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class MultiPointOverlay {
    private final MultiPointOverlayOptions options;
    private final List<MultiPointOverlay> owner;
    private List<MultiPointItem> items;

    /** Made by the stand-in map; owner is the map's list of overlays. */
    public MultiPointOverlay(MultiPointOverlayOptions options, List<MultiPointOverlay> owner) {
        this.options = options;
        this.owner = owner;
        List<MultiPointItem> given = options.getMultiPointItems();
        this.items = given == null ? new ArrayList<>() : new ArrayList<>(given);
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public MultiPointOverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        items = new ArrayList<>();
        if (owner != null) {
            synchronized (owner) {
                owner.remove(this);
            }
        }
    }
}
