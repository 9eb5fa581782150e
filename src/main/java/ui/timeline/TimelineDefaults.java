/*
 * Timeline defaults: three spacing values and a composable that returns a SolidColor brush for
 * lines. The brush is built inside a replaceable group, and tracing events are emitted when a
 * trace is running.
 */
package ui.timeline;

import app.ui.ComposeCallsKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.unit.Dp;

public abstract class TimelineDefaults {
  /**
   * Spacing steps double from small to medium to large: 4, 8 and 16.
   */
  public static final float spacingLarge;
  public static final float spacingMedium;
  public static final float spacingSmall;

  static {
    spacingSmall = 4f;
    spacingMedium = 8f;
    spacingLarge = 16f;
  }

  public static SolidColor lineSolidBrush(long color, Composer composer, int i,
      int i2) {
    composer.startReplaceableGroup(44135094);
    // Bit 0 of the default mask means the caller omitted color, so the theme's primary color is
    // used. With i2 = 1 any passed color is replaced, and with i2 = 0 it is kept.
    if ((i2 & 1) != 0) {
      color = ComposeCallsKt.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(44135094, i, -1,
          "com.pushpal.jetlime.JetLimeDefaults.lineSolidBrush (JetLimeDefaults.kt:88)");
    }
    SolidColor brush = TimelineBrushesKt.solidColor(color);
    if (ComposerKt.isTraceInProgress()) {
       ComposerKt.traceEventEnd();
    }

    // Closes the group opened at the start of the method; no return happens in between, so every
    // path keeps start and end paired.
    composer.endReplaceableGroup();
    return brush;
  }
}
