package app.ui.backup;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BackupComposables {
   public static final ComposableLambda inlineLambda;
   public static final ComposableLambda inlineLambdaAlt;

   static {
      BackupButtonContent buttonContent = BackupButtonContent.instance;
      // Each integer is the group key Compose uses for its lambda, and false leaves it untracked.
      // Both lambdas are built once at class load.
      inlineLambda = ComposableLambdaKt.composableLambdaInstance(-1081116358, false, buttonContent);
      PainterComposable panterLamb = PainterComposable.instance;
      inlineLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-214829997, false, panterLamb);
   }
}
