/*
 * Builds two composable lambdas once, when the class is first loaded, and keeps them in static
 * fields so every caller reuses the same instances.
 */
package app.ui.backup;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BackupComposables {
   public static final ComposableLambda inlineLambda;
   public static final ComposableLambda inlineLambdaAlt;

   static {
      // Adapts BackupButtonContent.Content to the three-argument row-scoped lambda shape,
      // returning Unit after the call.
      kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> buttonContent = (scope, composer, changed) -> { BackupButtonContent.INSTANCE.Content(scope, composer, changed); return kotlin.Unit.INSTANCE; };
      // The integer is the group key Compose uses to identify this lambda; false leaves it
      // untracked.
      inlineLambda = ComposableLambdaKt.composableLambdaInstance(-1081116358, false, buttonContent);
      PainterComposable panterLamb = PainterComposable.instance;
      inlineLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-214829997, false, panterLamb);
   }
}
