/*
 * Composes one of four pieces of content, chosen by kind. Kinds 0 and 1 draw a text button whose
 * onClick is the stored callback, labelled by the confirm or the cancel slot lambda. Kind 2, and
 * any other kind, draw a top app bar with a fixed title and hand it the same callback. Each branch
 * first checks whether the composer may skip, and invoke always returns Unit.
 */
package app.mood.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.TopAppBarKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda implements Function2 {
  /**
   * Selects the branch in invoke: 0 is the confirm button, 1 the cancel button, 2 one app bar
   * title, and any other value the second title.
   */
  public final int kind;
  /**
   * Used as the TextButton onClick in kinds 0 and 1 and as the second argument of
   * TopAppBarWithNavigation otherwise; it is not called from this class.
   */
  public final Function0 content;

  public ButtonContentLambda(Function0 content, int kind) {
    this.kind = kind;
    this.content = content;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch(kind) {
      case 0: {
          Composer composer = (Composer) composerArg;
          // Compose skip test: when the changed mask masked with 0xb equals 2 and the composer
          // allows skipping, the whole group is skipped. For example, changed 2 gives 2 and skips,
          // while changed 3 gives 3 and draws.
          if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            ComposableLambda buttonContent = ComposeSlotRegistry.confirmButtonSlot;
            // The default mask 510 sets bits 1 to 8, so the eight placeholder arguments between
            // onClick and content fall back to TextButton's defaults.
            ButtonKt.TextButton(content, null, false, null, null, null, null, null, null, (Function3) buttonContent, composer, 805306368, 510);
          }
          break;
        }
      case 1: {
          Composer composer = (Composer) composerArg;
          if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            ComposableLambda buttonContent = ComposeSlotRegistry.cancelButtonSlot;
            ButtonKt.TextButton(content, null, false, null, null, null, null, null, null, (Function3) buttonContent, composer, 805306368, 510);
          }
          break;
        }
      case 2: {
          Composer composer = (Composer) composerArg;
          if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            String title = "腾讯COS设置";
            TopAppBarKtKt.TopAppBarWithNavigation(title, content, 0.0F, 0L, null, composer, 6, 28);
          }
          break;
        }
      default: {
          Composer composer = (Composer) composerArg;
          if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            String title = "阿里OSS设置";
            TopAppBarKtKt.TopAppBarWithNavigation(title, content, 0.0F, 0L, null, composer, 6, 28);
          }
        }
    }

    return Unit.INSTANCE;
  }
}
