// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): a marker kept by the
// stand-in map (com.amap.api.maps.AMap). It holds what the code sets; remove() takes it off the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private static int nextId = 0;

    private final String id;
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float zIndex;
    private Object object;

    /** Made by the stand-in map; owner is the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        synchronized (Marker.class) {
            this.id = "Marker" + (nextId++);
        }
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.zIndex = options.getZIndex();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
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

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /** Puts the marker above every other marker of its map. */
    public void setToTop() {
        if (owner == null) return;
        synchronized (owner) {
            float top = zIndex;
            for (Marker m : owner) {
                if (m != this) top = Math.max(top, m.zIndex + 1f);
            }
            zIndex = top;
            if (owner.remove(this)) owner.add(this);
        }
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
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
