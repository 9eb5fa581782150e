/*
 * Carries the suspended state of TripNoteDataSource.groupMediaByDay. On resume, invokeSuspend
 * stores the result, sets the sign bit of label and calls groupMediaByDay again with this object.
 */
package app.backup;

import com.seldevex.android.base.media.MediaBean;
import com.seldevex.datasource.local.TripNoteDataSource;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class TripNoteMediaContinuation extends ContinuationImpl {
    /**
     * The iterator, collections, current item, index and data source are fields, so their values
     * outlive each suspension on the object that the re-entered call receives.
     */
    public Iterator mediaIterator;
    public Collection mediaList;
    public Collection pending;
    public Collection results;
    public Collection urls;
    public int label;
    public MediaBean media;
    public Object current;
    public int index;
    public Object result;
    public TripNoteDataSource dataSource;
    public final TripNoteDataSource source;

    public TripNoteMediaContinuation(TripNoteDataSource tripNoteDataSource, ContinuationImpl completion) {
        super(completion);
        this.source = tripNoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.source.groupMediaByDay(0L, this);
    }
}
