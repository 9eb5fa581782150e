/*
 * Coroutine body that turns the report list in the first element of the pair into address labels.
 * It sorts the reports newest first with ReportItemTimeComparator and keeps one report per
 * address. It then strips the city name out of each address. It returns the resulting list of
 * strings and never suspends.
 */
package app.mood.ui;

import com.seldevex.datasource.vo.ReportItemInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class ReportItemDedupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    /**
     * Only getFirst() is read; it must hold an Iterable of ReportItemInfo.
     */
    public final Pair reports;

    public ReportItemDedupCoroutine(Pair pair, Continuation continuation) {
        super(2, continuation);
        this.reports = pair;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ReportItemDedupCoroutine coroutine = new ReportItemDedupCoroutine(reports, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportItemDedupCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;


        ResultKt.throwOnFailure(value);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // 按时间倒序排序后,按地址去重
        Iterable sorted = CollectionsKt.sortedWith((Iterable) this.reports.getFirst(), new ReportItemTimeComparator());
        HashSet hashSet = new HashSet();
        ArrayList distinct = new ArrayList();
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // HashSet.add returns false for an address already seen. Because the list is sorted
            // newest first, the newest report per address survives. For example, two reports at
            // one address with times 5 and 9 keep the one at 9.
            if (hashSet.add(((ReportItemInfo) next).getAddress())) {
                distinct.add(next);
            }
        }
        // Presized from the distinct count, falling back to 10.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(distinct, 10));
        Iterator it2 = distinct.iterator();
        while (it2.hasNext()) {
            ReportItemInfo itemInfo = (ReportItemInfo) it2.next();
            // Removes every case-sensitive occurrence of the city from the address. For example,
            // the address "CityA Road 5" with the city "CityA" becomes " Road 5", keeping the
            // leading space.
            result.add(kotlin.text.StringsKt.replace(itemInfo.getAddress(), itemInfo.getCity(), "", false));
        }
        return result;
    }
}
