/*
 * Draws a location track as a gradient line fitted into a square drawing area. setData takes the
 * bounding box of the points and scales latitude and longitude by one shared factor, with
 * longitude narrowed by the cosine of the centroid latitude. It centres the shorter span and
 * builds trackPath in pixels, then posts a TrackPathAnimation to the UI thread. onDraw strokes
 * cachedPath, not trackPath, and this class never assigns cachedPath. Lists of two or fewer points
 * leave trackPath null.
 */
package com.seldevex.app.mood.view;

import com.blankj.utilcode.util.ThreadUtils;

import app.lambdas.MappingLambda;

import app.dispatch2.TrackPathAnimation;

import util.AppContext;

import app.trip.data.CommonUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.location2.TrackMath;
import com.seldevex.map.core.LocationPoint;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class TrackLineMapView extends View {
    public final Paint trackPaint;
    public double mapScale;
    public double offsetY;
    public double offsetX;
    public double cosLatitude;
    public double minLatitude;
    public double minLongitude;
    public int viewHeight;
    /**
     * drawHeight is the side of the square the track is scaled into: viewHeight minus padding at
     * top and bottom.
     */
    public int drawHeight;
    public int padding;
    public Path cachedPath;
    public Path trackPath;

    public TrackLineMapView(Context context) {
        this(context, null);
    }

    public TrackLineMapView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        this.trackPaint = new Paint();
        Paint startPointPaint = new Paint();
        Paint endPointPaint = new Paint();
        // These defaults (50dp high, 10dp padding, so a 30dp square) hold until setData reads the
        // real height.
        this.viewHeight = AppContext.dpToPx(50.0f);
        this.padding = AppContext.dpToPx(10.0f);
        this.drawHeight = this.viewHeight - this.padding * 2;

        int colorStart = Color.parseColor("#00f260");
        int colorEnd = Color.parseColor("#0575e6");

        this.trackPaint.setColor(Color.BLACK);
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStrokeWidth(AppContext.dpToPx(2.5f));
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeJoin(Paint.Join.ROUND);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        // The gradient runs along the diagonal from (0,0) to (100,100) px and clamps, so path
        // parts projecting beyond 100 px take the end colour.
        LinearGradient trackLineGradient = new LinearGradient(0, 0, 100, 100, colorStart, colorEnd, Shader.TileMode.CLAMP);

        this.trackPaint.setShader(trackLineGradient);

        startPointPaint.setColor(Color.RED);
        startPointPaint.setAntiAlias(true);
        startPointPaint.setStrokeWidth(6.0f);
        startPointPaint.setStyle(Paint.Style.STROKE);
        startPointPaint.setStrokeJoin(Paint.Join.ROUND);
        startPointPaint.setStrokeCap(Paint.Cap.ROUND);

        endPointPaint.setColor(Color.RED);
        endPointPaint.setAntiAlias(true);
        endPointPaint.setStrokeWidth(6.0f);
        endPointPaint.setStyle(Paint.Style.STROKE);
        endPointPaint.setStrokeJoin(Paint.Join.ROUND);
        endPointPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while cachedPath is null.
        if (this.cachedPath != null) {
            canvas.drawPath(this.cachedPath, this.trackPaint);
        }
    }

    public void setData(List<LocationPoint> data) {
        this.trackPath = null;
        // With two or fewer points, trackPath stays null, but the animation below is still posted.
        if (data.size() > 2) {
            // Must run after layout: getHeight is 0 before then, which makes drawHeight negative
            // (0 - 2 * padding).
            this.viewHeight = getHeight();
            this.padding = AppContext.dpToPx(10.0f);
            this.drawHeight = this.viewHeight - this.padding * 2;
            data.size();
            // The centroid only picks the latitude used for the longitude correction.
            double[] centroid = TrackMath.center(data, new MappingLambda(15));
            double absLatitude = Math.abs(new LocationPoint(centroid[0], centroid[1]).getLatitude());
            // These four passes find the maximum and minimum latitude and longitude; the
            // empty-list guards cannot fire because the list has more than two points.
            Iterator<LocationPoint> maxLatIterator = data.iterator();
            if (!maxLatIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            double maxLat = maxLatIterator.next().getLatitude();
            while (maxLatIterator.hasNext()) {
                maxLat = Math.max(maxLat, maxLatIterator.next().getLatitude());
            }
            Iterator<LocationPoint> maxLngIterator = data.iterator();
            if (!maxLngIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            double maxLng = maxLngIterator.next().getLongitude();
            while (maxLngIterator.hasNext()) {
                maxLng = Math.max(maxLng, maxLngIterator.next().getLongitude());
            }
            Iterator<LocationPoint> minLatIterator = data.iterator();
            if (!minLatIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            double minLat = minLatIterator.next().getLatitude();
            while (minLatIterator.hasNext()) {
                minLat = Math.min(minLat, minLatIterator.next().getLatitude());
            }
            Iterator<LocationPoint> minLngIterator = data.iterator();
            if (!minLngIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            double minLng = minLngIterator.next().getLongitude();
            while (minLngIterator.hasNext()) {
                minLng = Math.min(minLng, minLngIterator.next().getLongitude());
            }
            // Longitude spans shrink with the cosine of the latitude, so the track keeps its shape
            this.cosLatitude = Math.cos(Math.toRadians(absLatitude));
            // The larger span in degrees fills drawHeight; e.g. a latitude span of 0.02 and a
            // longitude span of 0.03 at cos 0.5 give 0.015, so mapScale is 0.02.
            this.mapScale = Math.max(maxLat - minLat, (maxLng - minLng) * this.cosLatitude);
            if (this.mapScale == 0.0d) {
                // All points coincide; any non-zero scale places them at the centre.
                this.mapScale = 1.0d;
            }
            // Each offset is half the unused share of drawHeight, which centres the shorter span;
            // with the numbers above and drawHeight 100, offsetY is 0 and offsetX is (1 - 0.015 /
            // 0.02) * 100 / 2 = 12.5.
            this.offsetY = ((1.0d - (maxLat - minLat) / this.mapScale) * this.drawHeight) / 2.0d;
            this.offsetX = ((1.0d - (this.cosLatitude * (maxLng - minLng)) / this.mapScale) * this.drawHeight) / 2.0d;
            this.minLatitude = minLat;
            this.minLongitude = minLng;
            // Always true here, since the list has more than two points.
            if (!data.isEmpty()) {
                Path path = new Path();
                for (int i = 0; i < data.size(); i++) {
                    LocationPoint coord = data.get(i);
                    // The westernmost point lands at strokeWidth + offsetX, and the others lie at
                    // most drawHeight further right.
                    float x = (float) ((coord.getLongitude() - this.minLongitude) * this.cosLatitude / this.mapScale * this.drawHeight + (this.trackPaint.getStrokeWidth() + this.offsetX));
                    // Screen y grows downward, so latitude is subtracted from the bottom;
                    // minLatitude lands at viewHeight - padding - offsetY, and a span equal to
                    // mapScale reaches padding - offsetY.
                    float y = (float) (-this.offsetY + this.viewHeight - ((coord.getLatitude() - this.minLatitude) / this.mapScale * this.drawHeight + this.padding));
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                this.trackPath = path;

                double lng1 = ((LocationPoint) CommonUtils.getFromEnd(1, data)).getLongitude();
                double lat1 = ((LocationPoint) CommonUtils.getFromEnd(1, data)).getLatitude();
                double x = this.offsetX + this.padding + ((((lng1 - this.minLongitude) * this.cosLatitude) / this.mapScale) * this.drawHeight);
                double y = (this.viewHeight - this.offsetY) - (this.padding + (((lat1 - this.minLatitude) / this.mapScale) * this.drawHeight));
                new LocationPoint(y, x);
                new LocationPoint(y, x);
            }
        }
        // Posted even when no path was built, so TrackPathAnimation is created while trackPath is
        // null for short lists.
        ThreadUtils.runOnUiThread(new TrackPathAnimation(this));
    }
}
