/*
 * Saved frame of TrackRepository.clusterTracks, with a List kept in L$0. On resumption it records
 * the result, sets label's sign bit and re-enters clusterTracks with placeholder arguments.
 */
package app.trip.data;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClusterTracksContinuation extends ContinuationImpl {
  public List L$0;
  public int label;
  public Object result;
  public final TrackRepository this$0;

  public ClusterTracksContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.clusterTracks(null, 0L, 0, this);
  }
}
