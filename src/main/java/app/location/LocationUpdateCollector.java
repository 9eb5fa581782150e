package app.location;

import app.entity.ImageEntity;

import kotlin.coroutines.Continuation;

/**
 * A two-argument coroutine body; create copies the value into a new instance on every call.
 */
public final class LocationUpdateCollector extends K6.i implements R6.o_2 {
    public Object value;
    public final NoteLocationTracker owner;

    public LocationUpdateCollector(NoteLocationTracker owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LocationUpdateCollector collector = new LocationUpdateCollector(this.owner, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a new collector and runs it at once with E6.D_2.a.
        return ((LocationUpdateCollector) this.create((ImageEntity) value, (Continuation) completion)).invokeSuspend(E6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        J6.a_2 suspended = J6.a_2.COROUTINE_SUSPENDED;
        Ga.h_2.G(result);
        ImageEntity entity = (ImageEntity) this.value;
        // A null value keeps the previous noteDraft.
        if (entity != null) {
            this.owner.noteDraft = entity;
        }

        return E6.D_2.a;
    }
}
