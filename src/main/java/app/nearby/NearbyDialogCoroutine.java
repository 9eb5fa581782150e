/*
 * Suspend-lambda body tied to a nearby-address dialog. When run, it calls
 * LoadingDialogHelper.showFragmentLoadingDelayed with the dialog and a 500 ms delay if the
 * dialog's error tracker mode is 1, and it finishes with Unit without ever suspending. create
 * makes a fresh copy bound to the same dialog, which invoke then runs.
 */
package app.nearby;

import app.map2.LoadingDialogHelper;
import kotlin.ResultKt;

import com.seldevex.v.view.NearbyAddressListBottomSheetDialog;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NearbyDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NearbyAddressListBottomSheetDialog dialog;

    public NearbyDialogCoroutine(NearbyAddressListBottomSheetDialog nearbyAddressListBottomSheetDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = nearbyAddressListBottomSheetDialog;
    }

    /**
     * invoke's first argument must be a FlowCollector, or the cast inside it throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs it once immediately. The result of invokeSuspend is
        // discarded and Unit.INSTANCE returned.
        NearbyDialogCoroutine create = (NearbyDialogCoroutine) create((kotlinx.coroutines.flow.FlowCollector) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the dialog is read.
        ResultKt.throwOnFailure(obj);
        // Any mode other than 1 skips the call and returns at once.
        if (this.dialog.getErrorTracker().mode == 1) {
            LoadingDialogHelper.INSTANCE.showFragmentLoadingDelayed(this.dialog, 500L);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NearbyDialogCoroutine(this.dialog, continuation);
    }
}
