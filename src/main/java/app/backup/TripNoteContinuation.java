/*
 * Carries the suspended state of TripNoteDataSource.hasMediaInBucket. invokeSuspend stores the
 * resumed result, sets the sign bit of label while keeping its low bits, and calls
 * hasMediaInBucket again with this object as its continuation.
 */
package app.backup;

import com.seldevex.datasource.local.TripNoteDataSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class TripNoteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TripNoteDataSource source;

    public TripNoteContinuation(TripNoteDataSource tripNoteDataSource, ContinuationImpl completion) {
        super(completion);
        this.source = tripNoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.source.hasMediaInBucket(0L, 0, this);
    }
}
