/*
 * Keeps the suspended state of TrackRepository.updateTrackTime across suspension: repository,
 * request image, note id and the last result. On resume, invokeSuspend stores the result, marks
 * resultFlags and re-enters updateTrackTime with itself as continuation.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.entity.ImageEntity;

public final class RepositoryContinuation extends ContinuationImpl {
    public TrackRepository repository;
    public Object result;
    public ImageEntity request;
    public long noteId;
    public int resultFlags;
    public final TrackRepository owner;

    public RepositoryContinuation(TrackRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the other bits of
        // resultFlags unchanged.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.updateTrackTime(0L, null, this);
    }
}
