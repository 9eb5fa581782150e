/*
 * Redraws a polyline on the map from a marker list, first clearing every registered MarkerLayer
 * when that list is empty.
 */
package app.map.track;

import kotlin.Unit;

import app.map.MarkerLayer;
import app.map.PolylineOptions2;

import com.sylavia.map.sdk.AppMapView;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackDrawer {
    public final ArrayList listeners = new ArrayList();

    public final Unit updateMap(ArrayList markers, AppMapView mapView, PolylineOptions2 polylineOptions) {
        boolean empty = markers.isEmpty();
        Unit unit = Unit.INSTANCE;
        // Both branches draw; the empty branch only adds the layer clearing, so the polyline is
        // still drawn, from the empty list.
        if (empty) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((MarkerLayer) iterator.next()).clear();
            }
            mapView.drawPolyline(polylineOptions, markers);
            return unit;
        }
        mapView.drawPolyline(polylineOptions, markers);
        return unit;
    }
}
