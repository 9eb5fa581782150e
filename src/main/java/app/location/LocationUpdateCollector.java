/*
 * Two-argument suspend lambda that copies each non-null ImageEntity it receives into the owner's
 * noteDraft and ignores null. It always finishes without suspending, returning Unit. Each run goes
 * through invoke, which creates a fresh instance holding the value and drives it at once.
 */
package app.location;

import app.entity.ImageEntity;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocationUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final NoteLocationTracker owner;

    public LocationUpdateCollector(NoteLocationTracker owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LocationUpdateCollector collector = new LocationUpdateCollector(this.owner, completion);
        // The value is kept on the new instance, and invokeSuspend reads it from there, so
        // separate runs do not share it.
        collector.value = value;
        return collector;
    }

    /**
     * The value is cast to ImageEntity, so any other type throws ClassCastException, while null
     * passes the cast and is ignored later.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a new collector and runs it at once with Unit.INSTANCE.
        return ((LocationUpdateCollector) this.create((ImageEntity) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure. With the Unit.INSTANCE that invoke passes,
        // it returns normally.
        ResultKt.throwOnFailure(result);
        ImageEntity entity = (ImageEntity) this.value;
        if (entity != null) {
            this.owner.noteDraft = entity;
        }

        return Unit.INSTANCE;
    }
}
