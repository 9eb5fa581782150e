package app.nearby;

import app.map2.LoadingDialogHelper;
import util.TripUtils;

import com.seldevex.v.view.NearbyAddressListBottomSheetDialog;

import kotlin.coroutines.Continuation;

/**
 * Two-argument coroutine body; the 2 passed to super is the arity.
 */
public final class NearbyDialogCoroutine extends K6.i implements R6.o_2 {
    public final NearbyAddressListBottomSheetDialog dialog;

    public NearbyDialogCoroutine(NearbyAddressListBottomSheetDialog nearbyAddressListBottomSheetDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = nearbyAddressListBottomSheetDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs it once immediately. The result of invokeSuspend is
        // discarded and E6.D_2.a returned.
        NearbyDialogCoroutine create = (NearbyDialogCoroutine) create((p8.i) obj, (Continuation) obj2);
        E6.D_2 result = E6.D_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        TripUtils.throwOnFailure(obj);
        // The delayed loading display (500 ms) is scheduled only when scopeHolder.state is 1; any
        // other state does nothing.
        if (this.dialog.scopeHolder.state == 1) {
            LoadingDialogHelper.showFragmentLoadingDelayed(this.dialog, 500L);
        }
        return E6.D_2.a;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NearbyDialogCoroutine(this.dialog, continuation);
    }
}
