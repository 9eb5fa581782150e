// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): a line kept by the
// stand-in map (com.amap.api.maps.AMap), with the points and style it was added with; remove()
// takes it off the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private static int nextId = 0;

    private final String id;
    private final PolylineOptions options;
    private final List<Polyline> owner;

    /** Made by the stand-in map; owner is the map's list of lines. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        synchronized (Polyline.class) {
            this.id = "Polyline" + (nextId++);
        }
        this.options = options;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        if (owner != null) {
            synchronized (owner) {
                owner.remove(this);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Polyline && ((Polyline) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
