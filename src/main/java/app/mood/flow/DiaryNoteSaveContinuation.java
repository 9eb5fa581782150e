/*
 * Resumes a suspended DiaryNoteViewModel.loadDiary call. invokeSuspend stores the outcome it
 * receives and re-enters loadDiary with this same object.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.DiaryNoteViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiaryNoteSaveContinuation extends ContinuationImpl {
    public DiaryNoteViewModel savedModel;
    public DiaryNoteViewModel oldModel;
    /**
     * Like the other non-final fields, this starts at its default (0L here) and is public so the
     * receiving method can write it.
     */
    public long timestamp;
    public Object result;
    public int state;
    public final DiaryNoteViewModel model;

    public DiaryNoteSaveContinuation(DiaryNoteViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit makes state negative while keeping its low bits, e.g. 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.model.loadDiary(this);
    }
}
