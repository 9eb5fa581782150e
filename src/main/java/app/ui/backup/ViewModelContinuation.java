/*
 * Resume hook for AppDataManagerViewModel.loadItems. It saves the incoming result, sets the sign
 * bit of state without clearing its low bits, and calls loadItems again with itself as
 * continuation.
 */
package app.ui.backup;

import com.seldevex.v.ui.backup.AppDataManagerViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
   public final AppDataManagerViewModel viewModel;
   public Object result;
   public int state;
   public AppDataManagerViewModel owner;

   public ViewModelContinuation(AppDataManagerViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.viewModel.loadItems(this);
   }
}
