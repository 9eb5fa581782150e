/*
 * Resumes a suspended MoodCalendarViewModel.loadList call. invokeSuspend saves the value the
 * runtime passes in and calls loadList again with null and itself.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.MoodCalendarViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MoodCalendarLoadContinuation extends ContinuationImpl {
    public MoodCalendarViewModel savedModel;
    public Object result;
    public final MoodCalendarViewModel model;
    public int state;

    public MoodCalendarLoadContinuation(MoodCalendarViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After the OR, state is negative and its low bits are unchanged, e.g. 2 becomes
        // -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.model.loadList(null, this);
    }
}
