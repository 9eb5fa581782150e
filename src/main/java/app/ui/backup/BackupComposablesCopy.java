/*
 * Wraps the progress-indicator and background-overlay content from BackupOverlayContents in
 * composable lambdas during class initialisation, so each is created once and shared through a
 * static field.
 */
package app.ui.backup;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BackupComposablesCopy {
   public static final ComposableLambda inlineLambdaC;
   public static final ComposableLambda inlineLambdaD;

   static {
      Object progressContent = BackupOverlayContents.getProgressIndicatorContent();
      inlineLambdaC = ComposableLambdaKt.composableLambdaInstance(2058910756, false, progressContent);
      Object overlayContent = BackupOverlayContents.getBackgroundOverlayContent();
      inlineLambdaD = ComposableLambdaKt.composableLambdaInstance(1327838719, false, overlayContent);
   }
}
