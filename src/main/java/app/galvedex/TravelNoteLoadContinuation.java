/*
 * Saved frame for a suspended TravelNoteViewModel.saveNote call. The note, previousNote and
 * viewModel fields keep values that saveNote needs after it suspends. invokeSuspend stores the
 * resumed result, sets the sign bit in label to mark a resumption, and calls saveNote again with
 * three null arguments and this frame.
 */
package app.galvedex;

import com.seldevex.app.galvedex.vm.TravelNoteViewModel;
import com.seldevex.app.galvedex.vm.UINote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TravelNoteLoadContinuation extends ContinuationImpl {
    public UINote note;
    public UINote previousNote;
    public Object result;
    public int label;
    public final TravelNoteViewModel model;
    public TravelNoteViewModel viewModel;

    public TravelNoteLoadContinuation(TravelNoteViewModel travelNoteViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.model = travelNoteViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.saveNote(null, null, null, this);
    }
}
