package app.bookmark.model;

import com.seldevex.v.ui.main.vm.ProgrammeViewModelV2;

import kotlin.coroutines.Continuation;

/**
 * Flow that passes each upstream value through a ScheduleFlowMapper bound to one programme id.
 */
public final class ProgrammeFlow implements p8.h_2 {
    public final p8.x_2 upstream;
    public final long programmeId;
    public final ProgrammeViewModelV2 viewModel;

    public ProgrammeFlow(p8.x_2 upstreamFlow, ProgrammeViewModelV2 programmeViewModelV2, long programmeId) {
        this.upstream = upstreamFlow;
        this.viewModel = programmeViewModelV2;
        this.programmeId = programmeId;
    }

    @Override
    public final Object collect(p8.i flowCollector, Continuation continuation) {
        // A new mapper is made per collect, so separate collectors never share mapping state.
        ScheduleFlowMapper scheduleFlowMapper = new ScheduleFlowMapper(flowCollector, this.viewModel, this.programmeId);
        Object collect = this.upstream.collect(scheduleFlowMapper, continuation);
        return collect == J6.a_2.COROUTINE_SUSPENDED ? collect : E6.D_2.a;
    }
}
