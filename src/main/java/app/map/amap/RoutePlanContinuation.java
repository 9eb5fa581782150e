/*
 * Holds the state of a suspended RouteRepository.fetchRouteResults call. Its fields keep the
 * repository, context, a string key, an iterator, an index and two collections, and result keeps
 * the value it is resumed with. Resuming calls fetchRouteResults again and passes this object back
 * as the continuation.
 */
package app.map.amap;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoutePlanContinuation extends ContinuationImpl {
    public final RouteRepository owner;
    public Iterator iterator;
    public int label;
    public RouteRepository state;
    public Collection results;
    public Collection routes;
    public Object result;
    public int index;
    public Context context;
    public String key;

    public RoutePlanContinuation(RouteRepository routeRepository, ContinuationImpl interceptingContinuation) {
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
        return this.owner.fetchRouteResults(null, null, null, this);
    }
}
