/*
 * Resume hook for TransformingCollector.emit. It stores the result, sets the sign bit of label and
 * calls emit again with a null value and itself as continuation.
 */
package app.ui.backup;

import app.city.flow.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
   public final TransformingCollector flow;
   public Object result;
   public int label;

   public FlowEmitContinuation(TransformingCollector flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
