/*
 * Stateless composable content, kept as one shared instance, that draws ComposeCallsKt.DragHandle
 * in ComposeCallsKt.Transparent unless the composer can skip the group.
 */
package app.ui;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragHandleContent implements Function2 {
    public static final DragHandleContent instance = new DragHandleContent();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Flags 2 with a skipping composer mask to 2, so the group is skipped; flags 3 mask to 3
        // and draw.
        if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            ComposeCallsKt.DragHandle(ComposeCallsKt.Transparent, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
