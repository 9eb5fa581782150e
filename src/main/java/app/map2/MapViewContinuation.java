/*
 * Holds the resumable state of a suspended MapAssetUtils.loadMapAssets call: the result, mapView
 * and label. On resumption it records the result, sets the sign bit of label and calls
 * loadMapAssets again with itself.
 */
package app.map2;

import com.sylavia.map.sdk.AppMapView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapViewContinuation extends ContinuationImpl {
    public Object result;
    public AppMapView mapView;

    public int label;

    public MapViewContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return MapAssetUtils.loadMapAssets(null, null, null, this);
    }
}
