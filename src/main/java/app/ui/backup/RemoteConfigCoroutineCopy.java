package app.ui.backup;

import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel;

import kotlin.coroutines.Continuation;

/**
 * Same behaviour as RemoteConfigCoroutine: it asks the view model to load the config for id and
 * returns once loadConfig returns.
 */
public final class RemoteConfigCoroutineCopy extends K6.i implements R6.o_2 {
   public final long id;
   public final AppRemoteCloudConfigViewModel viewModel;

   public RemoteConfigCoroutineCopy(long id, AppRemoteCloudConfigViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.id = id;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // The scope is not stored; each copy carries only id and view model.
      return new RemoteConfigCoroutineCopy(this.id, this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RemoteConfigCoroutineCopy)this.create((m8.A_2)scope, (Continuation)continuation)).invokeSuspend(E6.D_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      J6.a_2 suspended = J6.a_2.COROUTINE_SUSPENDED;
      Ga.h_2.G(result);
      this.viewModel.loadConfig(this.id);
      return E6.D_2.a;
   }
}
