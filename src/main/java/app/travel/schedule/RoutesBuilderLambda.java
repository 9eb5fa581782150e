/*
 * Builds map routes from a captured list of schedule destinations inside a coroutine block with a
 * CoroutineScope receiver. invoke gets a new instance from create, which carries over the list and
 * stores the scope, and then runs invokeSuspend once without suspending. Each route joins one
 * destination to the next and takes the current route mode from AppContext.
 */
package app.travel.schedule;

import util.AppContext;

import com.seldevex.map.core.LocationPoint;
import com.seldevex.map.core.Route;
import com.seldevex.v.ui.details.ScheduleDestination;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class RoutesBuilderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The destinations to join, in route order; create gives this same list to each new instance.
     */
    public final List<ScheduleDestination> $it;
    public Object L$0;

    public RoutesBuilderLambda(Continuation continuation, List list) {
        super(2, continuation);
        this.$it = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RoutesBuilderLambda routesBuilderLambda = new RoutesBuilderLambda(continuation, this.$it);
        routesBuilderLambda.L$0 = obj;
        return routesBuilderLambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RoutesBuilderLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        List<ScheduleDestination> list = this.$it;
        Iterator<ScheduleDestination> it = list.iterator();
        // Collects routes in order, one fewer than the number of destinations.
        ArrayList arrayList = new ArrayList();
        // Builds one route for each pair of consecutive destinations.
        if (it.hasNext()) {
            // The first destination starts the first leg. With destinations A, B and C the loop
            // makes A to B, then B to C.
            ScheduleDestination scheduleDestination = (ScheduleDestination) it.next();
            while (it.hasNext()) {
                ScheduleDestination scheduleDestination2 = (ScheduleDestination) it.next();
                LocationPoint locationPoint = new LocationPoint(scheduleDestination.getLongLat().getLatitude(), scheduleDestination.getLongLat().getLongitude());
                LocationPoint locationPoint2 = new LocationPoint(scheduleDestination2.getLongLat().getLatitude(), scheduleDestination2.getLongLat().getLongitude());
                // Read again for every leg, so each route takes the mode in effect when it is
                // built.
                int routeMode = AppContext.getRouteMode();
                // The start's POI id and name come before the end's, matching the order of the
                // point pair.
                arrayList.add(new Route(new Pair(locationPoint, locationPoint2), routeMode, scheduleDestination.getPoiId(), scheduleDestination2.getPoiId(), scheduleDestination.getName(), scheduleDestination2.getName()));
                // Moving the end forward makes it the start of the next leg, so legs share
                // endpoints and are not built from disjoint pairs.
                scheduleDestination = scheduleDestination2;
            }
            // A single destination reaches here with no routes, so the list is empty.
            return CollectionsKt.toList(arrayList);
        }
        // Reached only when the destination list is empty.
        return CollectionsKt.toList(EmptyList.INSTANCE);
    }
}
