/*
 * Single shared composable that draws a drawable resource as an icon tinted with
 * AppColors.brandIndigo through IconComposables.PainterIcon.
 */
package app.ui.backup;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;

import app.theme.AppColors;

import app.ui.IconComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterComposable implements Function2 {
   public static final PainterComposable instance = new PainterComposable();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Masking with 11 keeps the bits Compose uses for this call's change state. A result of 2
      // means no change, so drawing is bypassed when the composer allows skipping; for example 2
      // skips while 3 draws.
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Painter painter = PainterResources_androidKt.painterResource(2131231168, composer, 0);
         long tint = AppColors.brandIndigo;
         IconComposables.PainterIcon(painter, null, null, tint, composer, 8, 10);
      }

      return Unit.INSTANCE;
   }
}
