/*
 * Holds the state of a suspended RouteRepository.fetchDrivingRoutes call. Its fields keep the
 * repository, context, an iterator, an index and two collections, and result keeps the value it is
 * resumed with. Resuming calls fetchDrivingRoutes again and passes this object back as the
 * continuation.
 */
package app.map.amap;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteLoadContinuation extends ContinuationImpl {
    public final RouteRepository owner;
    public RouteRepository state;
    public Context context;
    public Iterator iterator;
    public int label;
    public Collection results;
    public Collection routes;
    public Object result;
    public int index;

    public RouteLoadContinuation(RouteRepository routeRepository, ContinuationImpl interceptingContinuation) {
        super(interceptingContinuation);
        this.owner = routeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering.
        this.label |= Integer.MIN_VALUE;
        // Returns that call's value unchanged, which can be the suspension marker if the method
        // suspends again.
        return this.owner.fetchDrivingRoutes(null, null, this);
    }
}
