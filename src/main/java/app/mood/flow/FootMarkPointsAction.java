/*
 * Coroutine body that replaces the view model's pending items with the given location log entries
 * and turns each entry into a LocationPoint taken from LocationCache. It returns the list of
 * points. create copies the model and the list into a fresh instance bound to the given scope.
 * invoke runs that instance at once with Unit. The body has no suspension point, so invoke returns
 * the finished ArrayList.
 */
package app.mood.flow;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.entity.LocationLogEntity;
import app.location2.LocationCache;
import com.seldevex.app.mood.vm.FootMarkViewModel;
import com.seldevex.map.core.LocationPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FootMarkPointsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FootMarkViewModel model;
    public final List points;

    public FootMarkPointsAction(Continuation continuation, FootMarkViewModel footMarkViewModel, List list) {
        super(2, continuation);
        this.model = footMarkViewModel;
        this.points = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FootMarkViewModel footMarkViewModel = this.model;
        List list = this.points;
        FootMarkPointsAction footMarkPointsAction = new FootMarkPointsAction(continuation, footMarkViewModel, list);
        footMarkPointsAction.scope = obj;
        return footMarkPointsAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FootMarkPointsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FootMarkViewModel footMarkViewModel = this.model;
        // Clearing before addAll leaves pendingItems holding exactly the entries of points, in
        // their order, with nothing kept from an earlier call. An empty points list leaves
        // pendingItems empty and yields an empty result.
        footMarkViewModel.getPendingItems().clear();
        footMarkViewModel.getPendingItems().addAll(this.points);
        List list = this.points;
        // The initial capacity is the list's size, so the loop never grows the array. The fallback
        // of 10 applies only to non-collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // Index guard: i turns negative only if the count passes Integer.MAX_VALUE, and then
            // it throws instead of continuing.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LocationLogEntity locationLogEntity = (LocationLogEntity) next;
            // This dereference only makes a null entry fail here with a NullPointerException.
            locationLogEntity.getClass();
            Lazy lazyHolder = LocationCache.Companion.getPointCache();
            LocationPoint locationPoint = LocationCache.Companion.getLocationPoint(locationLogEntity.getLatitude(), locationLogEntity.getLongitude());
            // Each point gets the entry's id as its time. There is exactly one output point per
            // entry, in input order: three entries give three points at indexes 0 to 2.
            locationPoint.setTime(locationLogEntity.id);
            arrayList.add(locationPoint);
            i = i2;
        }
        return arrayList;
    }
}
