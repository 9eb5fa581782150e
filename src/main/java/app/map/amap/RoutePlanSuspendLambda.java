/*
 * Coroutine body that starts a BusRouteSearchJob for one route and query string. create copies the
 * repository, route, context and query into a new instance and keeps the incoming scope object in
 * result. invoke runs create and then invokeSuspend, and invokeSuspend gives that scope and a new
 * BusRouteSearchJob to CoroutineLauncher.launch and returns what launch returns.
 */
package app.map.amap;

import kotlin.Unit;

import android.content.Context;

import com.seldevex.map.core.Route;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class RoutePlanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final RouteRepository owner;
    public Object result;
    public final String query;
    public final Route route;

    public RoutePlanSuspendLambda(RouteRepository routeRepository, Route route, Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = routeRepository;
        this.route = route;
        this.context = context;
        this.query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        String str = this.query;
        RoutePlanSuspendLambda routePlanSuspendLambda = new RoutePlanSuspendLambda(this.owner, this.route, context, str, continuation);
        // The scope is kept here because invokeSuspend reads it back as a CoroutineScope, and any
        // other object fails that cast.
        routePlanSuspendLambda.result = obj;
        return routePlanSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so each call's scope lives in its own object.
        return ((RoutePlanSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        return CoroutineLauncher.launch((CoroutineScope) this.result, null, new BusRouteSearchJob(this.owner, this.route, this.context, this.query, null), 3);
    }
}
