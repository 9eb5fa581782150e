/*
 * Resumes a suspended DiaryNoteViewModel.loadDayGroups call. The coroutine runtime hands the
 * finished step's outcome to invokeSuspend, which stores it and calls loadDayGroups again with
 * this object as its continuation.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.DiaryNoteViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiaryNoteDeleteContinuation extends ContinuationImpl {
    public DiaryNoteViewModel savedModel;
    public Object result;
    public final DiaryNoteViewModel model;
    public int state;

    public DiaryNoteDeleteContinuation(DiaryNoteViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the low bits but makes state negative, e.g. 2 becomes
        // -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.model.loadDayGroups(this);
    }
}
