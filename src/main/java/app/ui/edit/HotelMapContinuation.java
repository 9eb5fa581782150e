/*
 * Carries the state of a suspended updateMarkers call on a hotel map fragment. When resumed, it
 * records the incoming value and calls updateMarkers again, passing itself.
 */
package app.ui.edit;

import com.sylavia.map.sdk.AppMapView;
import com.seldevex.v.ui.edit.HotelMapViewFragment;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HotelMapContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public AppMapView secondaryMapView;
    public List markers;
    public AppMapView mapView;
    public HotelMapViewFragment mapFragment;

    public final HotelMapViewFragment fragment;

    public HotelMapContinuation(HotelMapViewFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, mark the continuation as resumed and re-enter the suspend function.
        this.result = obj;
        // Sets only the sign bit; the lower bits of suspendFlags are left as they were.
        this.suspendFlags |= 0x80000000;

        // The fixed false, 0 and null arguments are passed on every resume, and updateMarkers gets
        // this object as its final argument.
        return this.fragment.updateMarkers(false, 0, null, this);
    }
}
