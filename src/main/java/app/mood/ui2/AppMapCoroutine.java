/*
 * Continuation for MoodMapContent.drawTrackLines. It keeps the map view, an iterator, a flag, a
 * state label and the last result between suspensions. On resume it stores the result, sets
 * label's sign bit and calls drawTrackLines again, passing itself.
 */
package app.mood.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.sylavia.map.sdk.AppMapView;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class AppMapCoroutine extends ContinuationImpl {

    public AppMapView mapView;
    public Iterator iterator;
    public boolean flag;
    public int label;
    public Object result;

    public AppMapCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MoodMapContent.INSTANCE.drawTrackLines(null, false, null, this);
    }
}
