/*
 * Carries the suspended state of TripNoteDataSource.loadMediaFromUri. invokeSuspend saves the
 * result, sets the sign bit of label and re-enters loadMediaFromUri with this object.
 */
package app.backup;

import com.seldevex.datasource.local.TripNoteDataSource;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class TripNoteMediaDeleteContinuation extends ContinuationImpl {
    /**
     * The iterator, list, data source and key are kept as fields, so their values survive while
     * the call is suspended.
     */
    public Iterator mediaIterator;
    public Collection mediaList;
    public int label;
    public TripNoteDataSource dataSource;
    public Object key;
    public Object result;
    public final TripNoteDataSource source;

    public TripNoteMediaDeleteContinuation(TripNoteDataSource tripNoteDataSource, ContinuationImpl completion) {
        super(completion);
        this.source = tripNoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.source.loadMediaFromUri(null, this);
    }
}
