/*
 * Restart lambda for ReportComposables.IconLabelRow: it keeps the arguments of one call, and when
 * Compose reruns that scope it calls IconLabelRow again with them on the supplied composer.
 */
package app.mood.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
  public final String text;
  public final int flags;
  public final Modifier modifier;
  public final int changed;
  public final int defaultFlags;

  public ContentLambda(String text, int flags, Modifier modifier, int changed, int defaultFlags) {
    this.text = text;
    this.flags = flags;
    this.modifier = modifier;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    // ORing 1 into the stored changed mask marks the rerun as forced, so it recomposes instead of
    // skipping; a stored 6 goes in as 7.
    ReportComposables.INSTANCE.IconLabelRow(this.text, this.flags, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
    return Unit.INSTANCE;
  }
}
