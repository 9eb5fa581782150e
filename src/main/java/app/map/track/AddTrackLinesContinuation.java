/*
 * Runs a coroutine block that hands each TrackLine of a captured list, in list order, to the scope
 * it is started in, which must also be a TrackSink. create binds a new copy to a scope, invoke
 * builds that copy and runs it at once, and invokeSuspend does the work without suspending.
 */
package app.map.track;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.callbacks.CoroutineScopeLike;
import app.ui.callbacks.TrackSink;

import com.seldevex.datasource.vo.TrackLine;

import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AddTrackLinesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List lines;
    public Object scope;

    public AddTrackLinesContinuation(List list, Continuation continuation) {
        super(2, continuation);
        this.lines = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that keeps the captured list but has its own scope, so
        // starts share no scope state.
        AddTrackLinesContinuation trackLineEntity = new AddTrackLinesContinuation(this.lines, continuation);
        trackLineEntity.scope = obj;
        return trackLineEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddTrackLinesContinuation trackLineEntity = (AddTrackLinesContinuation) create((CoroutineScopeLike) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The block never suspends, so its return value is dropped and Unit is returned.
        trackLineEntity.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TrackSink trackSink;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        CoroutineScopeLike coroutineScopeLike = (CoroutineScopeLike) this.scope;
        for (TrackLine line : (List<TrackLine>) this.lines) {
            trackSink = (TrackSink) coroutineScopeLike;
            trackSink.addLine(line);
        }
        return Unit.INSTANCE;
    }
}
