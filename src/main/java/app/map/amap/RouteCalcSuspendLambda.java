/*
 * Coroutine body that starts a WalkRouteFetcher for one route. create copies the repository, route
 * and context into a new instance and keeps the incoming scope object in result. invoke runs
 * create and then invokeSuspend, and invokeSuspend gives that scope and a new WalkRouteFetcher to
 * CoroutineLauncher.launch and returns what launch returns.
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

public final class RouteCalcSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final RouteRepository owner;
    public Object result;
    public final Route route;

    public RouteCalcSuspendLambda(RouteRepository routeRepository, Route route, Context context, Continuation continuation) {
        super(2, continuation);
        this.owner = routeRepository;
        this.route = route;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RouteCalcSuspendLambda routeCalcSuspendLambda = new RouteCalcSuspendLambda(this.owner, this.route, this.context, continuation);
        // The scope is kept here because invokeSuspend reads it back as a CoroutineScope, and any
        // other object fails that cast.
        routeCalcSuspendLambda.result = obj;
        return routeCalcSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so each call's scope lives in its own object.
        return ((RouteCalcSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        return CoroutineLauncher.launch((CoroutineScope) this.result, null, new WalkRouteFetcher(this.owner, this.route, this.context, null), 3);
    }
}
