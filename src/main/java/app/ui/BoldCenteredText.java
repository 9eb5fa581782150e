/*
 * Composable content that renders its string as 16 sp bold, centered text via ComposeCallsKt.Text,
 * with the same arguments as BoldCenteredLabel.
 */
package app.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoldCenteredText implements Function2 {
    public final String text;

    public BoldCenteredText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skips the group only when the masked flags are 2 and the composer is skipping; flags 1
        // mask to 1 and always redraw.
        if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            long sp = TextUnitKt.getSp(16);
            FontWeight bold = FontWeight.Companion.getBold();
            TextAlign align = ComposeCallsKt.textAlignCenter();
            ComposeCallsKt.Text(text, null, 0L, sp, null, bold, null, 0L, null, align, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130518);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
