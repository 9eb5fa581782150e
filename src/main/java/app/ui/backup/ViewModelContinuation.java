package app.ui.backup;

import com.seldevex.v.ui.backup.AppDataManagerViewModel;

public final class ViewModelContinuation extends K6.c_2 {
   public final AppDataManagerViewModel viewModel;
   public Object result;
   public int state;
   public AppDataManagerViewModel owner;

   public ViewModelContinuation(AppDataManagerViewModel viewModel, K6.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of state, then re-enters loadItems with this same object carrying result.
      this.state |= Integer.MIN_VALUE;
      return AppDataManagerViewModel.loadItems(this.viewModel, this);
   }
}
