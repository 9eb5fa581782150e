/*
 * No-argument callback that clears the app's local data through AppContext and returns Unit.
 */
package app.ui.backup;

import util.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearLocalDataAction implements Function0 {
   @Override
   public final Object invoke() {
      AppContext.clearLocalData();
      return Unit.INSTANCE;
   }
}
