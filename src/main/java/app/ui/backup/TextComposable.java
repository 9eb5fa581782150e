/*
 * Composable that shows its stored text at 16 sp through ComposeCallsKt.Text and skips when
 * Compose reports no change. Every kind value renders the same way.
 */
package app.ui.backup;

import app.ui.ComposeCallsKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
   public final int kind;
   public final String text;

   public TextComposable(String text, int kind) {
      super();
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // The text is left undrawn only when the masked bits equal 2 and the composer can
            // skip. For example a mask of 6 gives 6 & 11 = 2 and may skip, while 1 gives 1 and
            // draws.
            if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ComposeCallsKt.Text(this.text, null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ComposeCallsKt.Text(this.text, null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
