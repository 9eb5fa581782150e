/*
 * Saved frame for a suspended TravelNoteViewModel.updateNotes call. invokeSuspend stores the
 * resumed result, sets the sign bit in label to mark a resumption, and calls updateNotes again
 * with a null argument and this frame.
 */
package app.galvedex;

import com.seldevex.app.galvedex.vm.TravelNoteViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TravelNoteInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TravelNoteViewModel model;

    public TravelNoteInvokeContinuation(TravelNoteViewModel travelNoteViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.model = travelNoteViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.updateNotes(null, this);
    }
}
