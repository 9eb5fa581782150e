/*
 * Holds the resume state of renderTrackLines on TrackRenderer: the saved fields keep the iterator,
 * receiver and map view across a suspension, and invokeSuspend marks the sign bit of label and
 * re-enters renderTrackLines with itself.
 */
package app.map.track;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.sylavia.map.sdk.AppMapView;

import java.util.Iterator;

public final class TrackRenderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Iterator saved_iterator;
    public TrackRenderer saved_this;
    public AppMapView saved_mapView;
    public final TrackRenderer renderer;

    public TrackRenderContinuation(TrackRenderer trackRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.renderer = trackRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.renderer.renderTrackLines(null, false, null, this);
    }
}
