/*
 * Holds the resume state of playTrackAnimation on TrackRenderer: the saved fields keep the points
 * provider and map view across a suspension, and invokeSuspend marks the sign bit of label and
 * re-enters playTrackAnimation with itself.
 */
package app.map.track;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.sylavia.map.sdk.AppMapView;

public final class TrackSegmentContinuation extends ContinuationImpl {
    public Function0 saved_pointsProvider;
    public AppMapView saved_mapView;
    public Object result;
    public int label;
    public final TrackRenderer renderer;

    public TrackSegmentContinuation(TrackRenderer trackRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.renderer = trackRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.renderer.playTrackAnimation(null, null, null, this);
    }
}
