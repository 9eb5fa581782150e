package app.location;

import app.geo.GeoUtil;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

import org.apache.commons.math3.ml.distance.DistanceMeasure;

public final class LatLngDistanceMeasure implements DistanceMeasure, Serializable {
    @Override
    public final double compute(double[] first, double[] second) {
        LatLng point = new LatLng(first[0], first[1]);
        return GeoUtil.distance(second[0], second[1], point);
    }
}
