/*
 * Composable content that shows a dropdown menu beside a fixed icon. The menu's open state comes
 * from the expanded state. Its dismiss action is remembered against that state object. Its items
 * are drawn by a MarkSheetContent built from the selected, expanded and text states plus the
 * selection callback.
 */
package app.mood.ui2;

import app.ui.ComposeCallsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

import app.devicepicker.MarkSheetContent;

import app.ui.ClickActionHandler;

import app.ui.IconComposables;

import ui.SwitchKt2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DropdownContent implements Function2 {
    public final MutableState expanded;
    public final MutableState selected;
    public final MutableState text;
    public final Function1 onSelect;

    public DropdownContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Function1 function1) {
        this.expanded = mutableState;
        this.selected = mutableState2;
        this.text = mutableState3;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed bits masked with 11 equal 2 and the composer can skip, nothing relevant
        // changed and the group is skipped. For example, flags 2 skip, while flags 3 give 3 and
        // draw.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float f = 150f;
            MutableState mutableState = this.expanded;
            boolean isExpanded = ((Boolean) mutableState.getValue()).booleanValue();
            long offset = ComposeCallsKt.DpOffset(16f, 0f);
            composer.startReplaceGroup(460252684);
            // The dismiss handler is rebuilt only when the expanded state object changes or
            // nothing is remembered yet, so recompositions reuse the same lambda.
            boolean changed = composer.changed(mutableState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ClickActionHandler(mutableState, 22);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onDismiss = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Opens with offset DpOffset(16, 0). The item lambda is remembered under a fixed key,
            // so the same instance is kept between recompositions.
            SwitchKt2.dropdownMenu(isExpanded, onDismiss, null, offset, f, 0.0f, null, null, null, ComposableLambdaKt.rememberComposableLambda(-121310425, true, new MarkSheetContent(this.selected, mutableState, this.text, this.onSelect, 2), composer, 54), composer, 805334016, 0);
            // The icon is drawn after the menu call, with a size modifier of 30 and a null content
            // description.
            IconComposables.PainterIcon(PainterResources_androidKt.painterResource(2131231272, composer, 0), null, ComposeCallsKt.size(Modifier.Companion, 30f), 0L, composer, 56, 12);
        }
        return Unit.INSTANCE;
    }
}
