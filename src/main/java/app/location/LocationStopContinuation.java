/*
 * Suspended-call state for NoteLocationTracker.insertNoteFromLocation, holding only the result and
 * label.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationStopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoteLocationTracker owner;

    public LocationStopContinuation(NoteLocationTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and sets the sign bit of label, then calls insertNoteFromLocation with
        // null and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertNoteFromLocation(null, this);
    }
}
