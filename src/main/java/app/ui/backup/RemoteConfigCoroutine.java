/*
 * Coroutine body that tells the view model to load the configuration for a fixed id, then
 * completes with Unit in one step. create builds a new instance from the same id and view model,
 * and the scope it receives is not stored.
 */
package app.ui.backup;

import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoteConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final long id;
   public final AppRemoteCloudConfigViewModel viewModel;

   public RemoteConfigCoroutine(long id, AppRemoteCloudConfigViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.id = id;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      return new RemoteConfigCoroutine(this.id, this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke always starts a fresh instance from create, so each run has its own continuation.
      return ((RemoteConfigCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before loadConfig is called.
      ResultKt.throwOnFailure(result);
      this.viewModel.loadConfig(this.id);
      return Unit.INSTANCE;
   }
}
