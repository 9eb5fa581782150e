package app.ui.backup;

import app.util.AppContext;

/**
 * Action with no arguments; every invoke clears local data again.
 */
public final class ClearLocalDataAction implements R6.a_2 {
   @Override
   public final Object invoke() {
      AppContext.clearLocalData();
      return E6.D_2.a;
   }
}
