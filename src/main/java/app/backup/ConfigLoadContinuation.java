/*
 * Resumption object for TrackNamer.nameTrackPoints that keeps a list in items across suspensions.
 * invokeSuspend stores the resumed value and re-enters that call with a null first argument.
 */
package app.backup;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int state;

    public ConfigLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        String str = TrackNamer.cacheKey;
        return TrackNamer.INSTANCE.nameTrackPoints(null, this);
    }
}
