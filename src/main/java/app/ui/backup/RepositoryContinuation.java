/*
 * Resume hook for StateCollector.resolveCloudUrls. invokeSuspend records the result, sets the sign
 * bit of label and calls resolveCloudUrls again with a null first argument and itself. The entity,
 * configs and repository fields are not written here.
 */
package app.ui.backup;

import app.collectors.StateCollector;

import com.seldevex.datasource.local.dao.RemoteConfigEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
   public RemoteConfigEntity entity;
   public List configs;
   public final StateCollector owner;
   public Object result;
   public int label;
   public StateCollector repository;

   public RepositoryContinuation(StateCollector owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolveCloudUrls(null, this);
   }
}
