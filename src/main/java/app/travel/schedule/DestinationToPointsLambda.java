/*
 * Converts a captured list of schedule destinations into map points inside a coroutine block that
 * receives a CoroutineScope. invoke gets a new instance from create, which carries over the
 * captured list and stores the scope, and then runs invokeSuspend once with Unit. The body never
 * suspends, so the point list comes straight back to the caller.
 */
package app.travel.schedule;

import com.seldevex.map.core.LocationPoint;
import com.seldevex.v.ui.details.ScheduleDestination;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Turns each destination into a LocationPoint, keeping the order and count of $it, and passes the
 * point list to CollectionsKt.toList. An empty $it gives an empty list.
 */
public final class DestinationToPointsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The captured destinations, handed to every instance that create builds; this code reads the
     * list and never changes it.
     */
    public final List<ScheduleDestination> $it;
    public Object L$0;

    /**
     * Arity 2 matches the two arguments that invoke receives: the scope and the continuation.
     */
    public DestinationToPointsLambda(Continuation continuation, List list) {
        super(2, continuation);
        this.$it = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DestinationToPointsLambda destinationToPointsLambda = new DestinationToPointsLambda(continuation, this.$it);
        // Stores the scope in L$0 so invokeSuspend can read it back from there.
        destinationToPointsLambda.L$0 = obj;
        return destinationToPointsLambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DestinationToPointsLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any point is built.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        List<ScheduleDestination> list = this.$it;
        // The capacity is the list size, or 10 when the size is not known ahead of time.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<ScheduleDestination> it = list.iterator();
        while (it.hasNext()) {
            ScheduleDestination scheduleDestination = (ScheduleDestination) it.next();
            // Latitude is passed first and longitude second, both read from getLongLat.
            arrayList.add(new LocationPoint(scheduleDestination.getLongLat().getLatitude(), scheduleDestination.getLongLat().getLongitude()));
        }
        return CollectionsKt.toList(arrayList);
    }
}
