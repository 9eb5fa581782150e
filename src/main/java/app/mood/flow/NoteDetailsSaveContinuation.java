/*
 * Resumes a suspended NoteDetailsViewModel.buildMarker call. invokeSuspend stores the outcome it
 * receives and calls buildMarker with null and itself.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.NoteDetailsViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NoteDetailsSaveContinuation extends ContinuationImpl {
    public NoteDetailsViewModel savedModel;
    /**
     * This starts out null. It is public so the receiving method can keep a NoteModel in it.
     */
    public NoteModel savedNote;
    public Object result;
    public int state;
    public final NoteDetailsViewModel model;

    public NoteDetailsSaveContinuation(NoteDetailsViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is OR-ed into the existing label, e.g. 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.model.buildMarker(null, this);
    }
}
