/*
 * Resumes a suspended NoteViewAModel.loadItems call. invokeSuspend keeps the outcome and re-enters
 * loadItems with 0L and this object.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.NoteViewAModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NoteLoadContinuation extends ContinuationImpl {
    public NoteViewAModel savedModel;
    /**
     * Starts at 0L. It is public so the receiving method can store an id here.
     */
    public long noteId;
    public Object result;
    public int state;
    public final NoteViewAModel model;

    public NoteLoadContinuation(NoteViewAModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit makes state negative and keeps the low bits, e.g. 2 becomes
        // -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.model.loadItems(0L, this);
    }
}
