/*
 * Restart callback whose target is chosen by kind: 0 re-renders LocalPathHint, and any other value
 * re-renders the calendar's daysOfWeekHeader. Both receive the composer handed to invoke.
 */
package app.ui.backup;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.calendar.CalendarComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
   public final int changed;
   public final int kind;

   public ComposableWrapper(int changed, int kind) {
      super();
      this.kind = kind;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // The change value given to invoke is ignored; only the mask captured at construction,
            // with its lowest bit forced on, reaches the composable.
            LocalBackupScreenKt.LocalPathHint(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            CalendarComposables.INSTANCE.daysOfWeekHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
      }
   }
}
