/*
 * Coroutine body that maps each ReportItemInfo in reports to its getLocation value, keeping order
 * and duplicates, and returns the values as a list. create binds a fresh copy to the scope. invoke
 * runs it at once and returns what the body returns, because nothing suspends.
 */
package app.mood.flow;

import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;
import com.seldevex.datasource.vo.ReportItemInfo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportItemNamesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Iterable reports;

    public ReportItemNamesAction(Iterable iterable, Continuation continuation) {
        super(2, continuation);
        this.reports = iterable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReportItemNamesAction reportItemNamesAction = new ReportItemNamesAction(this.reports, continuation);
        reportItemNamesAction.scope = obj;
        return reportItemNamesAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportItemNamesAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Iterable iterable = this.reports;
        // The capacity is the size when reports is a Collection, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // The cast throws ClassCastException if an element is not a ReportItemInfo.
            arrayList.add(((ReportItemInfo) iterator.next()).getLocation());
        }
        // toList returns a read-only copy: an empty input gives an empty list, and two reports
        // give a list of two locations in the same order.
        return CollectionsKt.toList(arrayList);
    }
}
