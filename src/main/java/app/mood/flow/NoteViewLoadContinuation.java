/*
 * Resumes a suspended NoteViewAModel.saveNote call. invokeSuspend records the delivered outcome
 * and calls saveNote with null, null, null, 0, 0L and itself.
 */
package app.mood.flow;

import app.location3.LocationInfo;
import com.seldevex.app.mood.vm.NoteViewAModel;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NoteViewLoadContinuation extends ContinuationImpl {
    /**
     * Every field except model starts at null or zero and is public, so the receiving method can
     * keep its working values here.
     */
    public NoteViewAModel savedModel;
    public Object savedInput;
    public LocationInfo savedRecord;
    public List savedList;
    public int index;
    public long savedId;
    public Object result;
    public int state;
    public final NoteViewAModel model;

    public NoteViewLoadContinuation(NoteViewAModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the low bits are kept, e.g. 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.model.saveNote(null, null, null, 0, 0L, this);
    }
}
