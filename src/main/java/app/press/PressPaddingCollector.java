/*
 * Takes interaction events from a flow and, for each press, turns the press position into
 * coordinates relative to the padded content, then passes them to the helper's press handlers. Any
 * interaction that is not a press returns Unit at once and does nothing. Density, padding and
 * layout direction are final fields set at construction, so every conversion uses the values that
 * were current when this collector was built.
 */
package app.press;

import app.ui.ComposeCallsKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import app.richtext.ComposeHelper;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class PressPaddingCollector implements FlowCollector {

    public final Density $density;
    public final ComposeHelper $state;
    public final PaddingValues $padding;
    public final LayoutDirection $layoutDirection;

    public PressPaddingCollector(Density density, ComposeHelper state, PaddingValues padding, LayoutDirection layoutDirection) {
        $density = density;
        $state = state;
        $padding = padding;
        $layoutDirection = layoutDirection;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Interaction interaction = (Interaction) value;
        if (!(interaction instanceof PressInteraction.Press)) {
            return Unit.INSTANCE;
        }
        // The press position is a packed Offset. The x and y parts are read separately below, and
        // each has a padding amount in pixels subtracted from it.
        long pressPosition = ComposeCallsKt.pressPosition((PressInteraction.Press) interaction);
        float topPadding = ComposeCallsKt.calculateTopPadding($padding);
        Density density = $density;
        float topPx = ComposeCallsKt.toPx(density, topPadding);
        // Start padding follows the layout direction, so in a right-to-left layout it is the right
        // inset. Example: a press at (50, 80) with top 16dp and start 8dp at density 2 gives (50 −
        // 16, 80 − 32) = (34, 48).
        float startPx = ComposeCallsKt.toPx(density, PaddingKt.calculateStartPadding($padding, $layoutDirection));
        // press position relative to the padded content
        long offset = OffsetKt.Offset(ComposeCallsKt.offsetX(pressPosition) - startPx, ComposeCallsKt.offsetY(pressPosition) - topPx);
        // onPress runs synchronously with the shifted offset before handlePress. The suspending
        // handler therefore always sees the state that onPress has already updated.
        $state.onPress(offset, null);
        Object result = $state.handlePress(offset, continuation);
        // The suspension marker must go back to the caller unchanged so the coroutine machinery
        // can resume later. Any other result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
