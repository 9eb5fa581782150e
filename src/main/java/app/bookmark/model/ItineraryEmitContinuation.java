/*
 * Continuation that keeps the progress of ScheduleFlowMapper.emit across a suspension, saving the
 * collector, itinerary and owner in fields.
 */
package app.bookmark.model;

import com.seldevex.datasource.remote.ItineraryBean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItineraryEmitContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector collector;
    public ItineraryBean itinerary;
    public final ScheduleFlowMapper mapper;
    public ScheduleFlowMapper owner;
    public Object result;
    public int state;

    public ItineraryEmitContinuation(ScheduleFlowMapper scheduleFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = scheduleFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks state with its top bit, then re-enters emit with a null value. The value to
        // continue with is held in result and in the saved fields.
        this.state |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
