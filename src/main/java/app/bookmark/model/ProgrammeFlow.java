/*
 * Flow wrapper that maps an upstream flow through ScheduleFlowMapper for one programme id. Nothing
 * runs until collect is called. Each collection builds its own mapper around the downstream
 * collector, so separate collectors never share a mapper instance.
 */
package app.bookmark.model;

import com.seldevex.v.ui.main.vm.ProgrammeViewModelV2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProgrammeFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final long programmeId;
    public final ProgrammeViewModelV2 viewModel;

    public ProgrammeFlow(kotlinx.coroutines.flow.Flow upstreamFlow, ProgrammeViewModelV2 programmeViewModelV2, long programmeId) {
        this.upstream = upstreamFlow;
        this.viewModel = programmeViewModelV2;
        this.programmeId = programmeId;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        ScheduleFlowMapper scheduleFlowMapper = new ScheduleFlowMapper(flowCollector, this.viewModel, this.programmeId);
        Object collect = this.upstream.collect(scheduleFlowMapper, continuation);
        // When upstream collection suspends, the suspension marker is passed up. Otherwise
        // completion is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
