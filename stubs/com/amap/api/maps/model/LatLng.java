// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): a geographic position
// in degrees, plain data with the SDK's behaviour (latitude clamped to [-90, 90], longitude wrapped to
// [-180, 180)).
package com.amap.api.maps.model;

/**
 * Unlike the SDK class, which is also Parcelable, this stub implements only Cloneable, so a LatLng
 * cannot be passed through a Bundle or Intent as a Parcelable.
 */
public final class LatLng implements Cloneable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (isCheck) {
            if (-180.0 <= longitude && longitude < 180.0) {
                this.longitude = longitude;
            } else {
                this.longitude = ((((longitude - 180.0) % 360.0) + 360.0) % 360.0) - 180.0;
            }
            this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        } else {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    @Override
    public LatLng clone() {
        return new LatLng(latitude, longitude, false);
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(latitude);
        long lng = Double.doubleToLongBits(longitude);
        int result = 31 + (int) (lat ^ (lat >>> 32));
        return result * 31 + (int) (lng ^ (lng >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
