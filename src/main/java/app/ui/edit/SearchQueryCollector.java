/*
 * Coroutine lambda that receives each search string and writes it into the POI search view model.
 * create makes a fresh copy holding the string, invoke runs that copy at once, and invokeSuspend
 * sets the value without suspending.
 */
package app.ui.edit;

import com.seldevex.v.ui.edit.SelectPoiContainerSearchFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;
    public final SelectPoiContainerSearchFragment fragment;

    public SearchQueryCollector(SelectPoiContainerSearchFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchQueryCollector searchQueryCollector = new SearchQueryCollector(this.fragment, continuation);
        searchQueryCollector.query = obj;
        return searchQueryCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to String, so any other non-null type throws
        // ClassCastException, while null passes through and reaches setValue as null.
        return ((SearchQueryCollector) create((String) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure result delivered on resume is rethrown here, so the view model is not updated
        // in that case.
        ResultKt.throwOnFailure(obj);
        String query = (String)this.query;
        this.fragment.getPoiSearchViewModel().searchQuery.setValue(query);

        // The step completes in one pass and always returns Unit.
        return Unit.INSTANCE;
    }
}
