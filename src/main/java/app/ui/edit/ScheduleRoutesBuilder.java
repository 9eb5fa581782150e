/*
 * Coroutine lambda that turns a hotel and its destination list into map routes, one per
 * destination, each coloured by its position in the list. create makes a fresh copy that carries
 * the same list and hotel and stores the scope argument. invoke runs that copy at once.
 * invokeSuspend never suspends and returns the finished list directly.
 */
package app.ui.edit;

import app.callbacks.RouteColors;
import com.seldevex.map.core.LocationPoint;
import com.seldevex.map.core.Route;
import com.seldevex.v.base.AppBaseApplication;
import com.seldevex.v.ui.details.ScheduleDestination;
import com.seldevex.v.ui.details.ScheduleHotel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Lazy;

public final class ScheduleRoutesBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList destinations;
    public final ScheduleHotel hotel;
    public Object result;

    public ScheduleRoutesBuilder(Continuation continuation, ArrayList arrayList, ScheduleHotel scheduleHotel) {
        super(2, continuation);
        this.destinations = arrayList;
        this.hotel = scheduleHotel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScheduleRoutesBuilder
                scheduleRoutesBuilder = new ScheduleRoutesBuilder(continuation, this.destinations, this.hotel);
        // The create argument is stored in result, and invokeSuspend later casts it to
        // CoroutineScope.
        scheduleRoutesBuilder.result = obj;
        return scheduleRoutesBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-CoroutineScope first argument fails with ClassCastException here, before any route
        // is built.
        return ((ScheduleRoutesBuilder) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the delivered value is a failure result, its exception is rethrown before any routes
        // are made.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        ArrayList arrayList = new ArrayList<>();
        int index = 0;
        // One route from the hotel to each destination.
        for (Object item : this.destinations) {

            // index is negative only after it wraps past Integer.MAX_VALUE, and in that case the
            // overflow error is thrown rather than passing a negative index to colorAt.
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each list element must be a ScheduleDestination or the cast fails; an empty list
            // returns an empty route list.
            ScheduleDestination scheduleDestination = (ScheduleDestination) item;
            LocationPoint locationPoint = new LocationPoint(scheduleDestination.getLongLat().getLatitude(), scheduleDestination.getLongLat().getLongitude());
            Lazy holder = AppBaseApplication.lazyHolder17;
            // The colour follows list position, so with destinations [A, B] route A gets
            // colorAt(0) and route B gets colorAt(1).
            int routeStyle = RouteColors.colorAt(index);
            ScheduleHotel scheduleHotel = this.hotel;
            LocationPoint from = new LocationPoint(scheduleHotel.getLongLat().getLatitude(), scheduleHotel.getLongLat().getLongitude());
            // Each route goes from the hotel point to the destination point and carries the hotel
            // id as text, the destination POI id and both names.
            arrayList.add(new Route(new Pair(from, locationPoint), routeStyle, String.valueOf(scheduleHotel.getId()), scheduleDestination.getPoiId(), scheduleHotel.getName(), scheduleDestination.getName()));
            index = nextIndex;
        }

        return arrayList;
    }
}
