/*
 * Distance measure over coordinate arrays that treats index 1 as latitude and index 0 as
 * longitude, building a LatLng from the first array and passing it to GeoUtil.distance.
 */
package app.location;

import app.geo.GeoUtil;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

import org.apache.commons.math3.ml.distance.DistanceMeasure;

public final class LatLngDistanceMeasure implements DistanceMeasure, Serializable {
    @Override
    public final double compute(double[] first, double[] second) {
        LatLng point = new LatLng(first[1], first[0]);
        return GeoUtil.distance(second[1], second[0], point);
    }
}
