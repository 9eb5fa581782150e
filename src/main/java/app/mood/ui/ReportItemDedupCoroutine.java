package app.mood.ui;

import com.seldevex.datasource.vo.ReportItemInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

/**
 * Turns report items into one entry per distinct address, ordered by ReportItemTimeComparator.
 */
public final class ReportItemDedupCoroutine extends K6.i implements R6.o_2 {
    public Object scope;

    public final E6.l reports;

    public ReportItemDedupCoroutine(E6.l pair, Continuation continuation) {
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
        return ((ReportItemDedupCoroutine) create((m8.A_2) scope, (Continuation) continuation)).invokeSuspend(E6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;


        Ga.h_2.G(value);
        m8.A_2 scope = (m8.A_2) this.scope;
        // 按时间倒序排序后,按地址去重
        Iterable sorted = F6.w_2.i1((Iterable) this.reports.a, new ReportItemTimeComparator());
        HashSet hashSet = new HashSet();
        ArrayList distinct = new ArrayList();
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // HashSet.add returns false for an address already seen, so only the first item per
            // address in sorted order is kept. A null address counts as one key.
            if (hashSet.add(((ReportItemInfo) next).address)) {
                distinct.add(next);
            }
        }
        ArrayList result = new ArrayList(F6.y_2.j0(distinct, 10));
        Iterator it2 = distinct.iterator();
        while (it2.hasNext()) {
            ReportItemInfo itemInfo = (ReportItemInfo) it2.next();
            // Each kept item yields one entry, built from its address and city.
            result.add(h8.r_2.N0(itemInfo.address, itemInfo.city, ""));
        }
        return result;
    }
}
