/*
 * Coroutine body that removes the value stored under keyword from AppContext, then empties the
 * view model's search history and posts that history to the results LiveData. create binds a fresh
 * copy holding the same model and keyword to the scope. invoke runs it at once and always returns
 * Unit.
 */
package app.mood.flow;

import util.AppContext;
import com.seldevex.app.mood.vm.MoodSearchViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MoodSearchClearAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String keyword;
    public final MoodSearchViewModel model;

    public MoodSearchClearAction(MoodSearchViewModel viewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.keyword = str;
        this.model = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MoodSearchViewModel moodSearchViewModel = this.model;
        String str = this.keyword;
        MoodSearchClearAction moodSearchClearAction = new MoodSearchClearAction(moodSearchViewModel, str, continuation);
        moodSearchClearAction.scope = obj;
        return moodSearchClearAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MoodSearchClearAction create = (MoodSearchClearAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Anything the body returns is discarded, so callers of invoke always get Unit.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The removal runs first. If it throws, history is left untouched and nothing is posted.
        AppContext.remove(this.keyword);
        MoodSearchViewModel moodSearchViewModel = this.model;
        moodSearchViewModel.getHistory().clear();
        // The cast hands the history object itself to the LiveData, not a copy. postValue delivers
        // it later on the main thread, so observers see whatever history holds at delivery time.
        moodSearchViewModel.getResultsLiveData().postValue((java.util.List) moodSearchViewModel.getHistory());
        return Unit.INSTANCE;
    }
}
