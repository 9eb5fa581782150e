/*
 * Holds a suspended emit call on TripPlanCollector: its result, its label, and the collectors,
 * items, tips and trip plan kept across the suspension. On resume, invokeSuspend stores the
 * result, sets the label's sign bit and calls emit again with a null value and this object as the
 * continuation.
 */
package app.travel.schedule;

import com.seldevex.datasource.local.entities.PlanTips;
import com.seldevex.datasource.local.entities.TripPlanEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public FlowCollector innerCollector;
    public final TripPlanCollector this$0;
    public List items;
    public PlanTips planTips;
    public TripPlanEntity tripPlan;

    /**
     * The collector is kept so the resumed emit runs on the same instance, and the given
     * continuation is resumed once emit completes.
     */
    public EmitContinuation(TripPlanCollector tripPlanCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = tripPlanCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
