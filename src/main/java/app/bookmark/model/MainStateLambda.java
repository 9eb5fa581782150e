/*
 * For each API result it is invoked with, switches to observing the current user's trip plans. It
 * ignores the result and returns observeByUid for the session uid, taken from the view model's
 * trip repository.
 */
package app.bookmark.model;

import app.trip.data.TripRepository;

import com.seldevex.datasource.UserSession;

import com.seldevex.v.ui.main.vm.MainViewModel;

import app.trip.net.ApiResult;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MainStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public MainStateLambda(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is dropped here, so the lambda's output never depends on the
        // ApiResult.
        return new MainStateLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        return ((MainStateLambda) create((ApiResult) value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Runs without suspending and returns whatever observeByUid produces.
        return ((TripRepository) this.viewModel.tripPlanStore.getValue()).observeByUid(UserSession.INSTANCE.getUid());
    }
}
