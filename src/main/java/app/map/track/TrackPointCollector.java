/*
 * Collects a flow of LocationPoints and animates a track: each emitted point is appended and
 * paired with the track's color at the same position, then the whole path so far is redrawn,
 * framed and marked. The points and colors lists are passed in and grown in place on every emit.
 */
package app.map.track;

import kotlin.Unit;

import app.map.PolylineOptions2;

import com.sylavia.map.sdk.AppMapView;
import com.seldevex.datasource.vo.TrackLine;
import com.seldevex.map.core.LocationPoint;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TrackPointCollector implements FlowCollector {
    public final TrackLine track;
    public final ArrayList colors;
    public final AppMapView mapView;
    public final ArrayList points;
    public final TrackRenderer drawer;
    public int index = 0;

    public TrackPointCollector(ArrayList arrayList, ArrayList arrayList2, TrackLine trackLine, TrackRenderer trackRenderer, AppMapView appMapView) {
        this.points = arrayList;
        this.colors = arrayList2;
        this.track = trackLine;
        this.drawer = trackRenderer;
        this.mapView = appMapView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.index;
        this.index = i + 1;
        // index wraps negative after Integer.MAX_VALUE emits; that case throws instead of reading
        // a color at a negative position.
        if (i < 0) {
            throw new ArithmeticException("Index overflow has happened");
        }
        LocationPoint locationPoint = (LocationPoint) obj;
        ((ArrayList) this.points).add(locationPoint);
        ((ArrayList) this.colors).add(this.track.getColor().get(i));
        PolylineOptions2 trackLayer = this.drawer.getTrackLayer();
        ArrayList arrayList = this.colors;
        trackLayer.getClass();
        trackLayer.colors = arrayList;
        PolylineOptions2 currentLayer = this.drawer.getTrackLayer();
        this.mapView.drawPolyline(currentLayer, this.points);
        // Bounds are fitted to every point so far, with the layer's padding, before the marker
        // moves to the newest point.
        this.mapView.fitBounds(this.points, true, this.drawer.getTrackLayer().padding);
        this.mapView.moveMarker(locationPoint);
        return Unit.INSTANCE;
    }
}
