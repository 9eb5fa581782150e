/*
 * Holds a suspended TripPlanViewModel.fetchDestinations call. On resume, invokeSuspend stores the
 * result, sets the label's sign bit, and calls fetchDestinations again with a null argument and
 * this object as the continuation.
 */
package app.travel.schedule;

import com.seldevex.v.ui.details.vm.TripPlanViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripPlanViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TripPlanViewModel this$0;

    /**
     * The view model is kept so the resumed call runs on the same instance.
     */
    public TripPlanViewModelContinuation(TripPlanViewModel tripPlanViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = tripPlanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return TripPlanViewModel.fetchDestinations(this.this$0, null, this);
    }
}
