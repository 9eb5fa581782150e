// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): the settings of a
// line on the map (points, width, colours, dotted, gradient, joins, caps, z-index), plain data with
// the SDK's chained setters.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK class, this stub is not Parcelable and has no setters for visibility or geodesic
 * lines. It keeps only the settings below and draws nothing from them itself.
 */
public final class PolylineOptions {
    public enum LineJoinType { LineJoinBevel, LineJoinMiter, LineJoinRound }

    public enum LineCapType { LineCapButt, LineCapSquare, LineCapArrow, LineCapRound }

    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xFF000000;
    private List<Integer> colorValues;
    private boolean dottedLine;
    private boolean gradient;
    private float zIndex;
    private LineJoinType lineJoinType = LineJoinType.LineJoinBevel;
    private LineCapType lineCapType = LineCapType.LineCapButt;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> list) {
        for (LatLng point : list) {
            points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions colorValues(List<Integer> colors) {
        this.colorValues = colors;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        this.dottedLine = dotted;
        return this;
    }

    public PolylineOptions useGradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions lineJoinType(LineJoinType type) {
        this.lineJoinType = type;
        return this;
    }

    public PolylineOptions lineCapType(LineCapType type) {
        this.lineCapType = type;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public List<Integer> getColorValues() {
        return colorValues;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public boolean isUseGradient() {
        return gradient;
    }

    public float getZIndex() {
        return zIndex;
    }

    public LineJoinType getLineJoinType() {
        return lineJoinType;
    }

    public LineCapType getLineCapType() {
        return lineCapType;
    }
}
