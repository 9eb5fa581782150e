/*
 * A composable lambda that draws an ActionItem's vector icon with a size modifier of 20 and no
 * content description.
 */
package app.mood.ui2;

import app.ui.ComposeCallsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.mood.flow.ActionItem;

import app.ui.IconComposables;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PlaceholderIconContent implements Function2 {
    public final ActionItem uiState;

    public PlaceholderIconContent(ActionItem actionItem) {
        this.uiState = actionItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masking with 11 keeps only some of the changed bits. Only a result of 2, together with a
        // skipping composer, leaves the group untouched. For example, 3 draws.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconComposables.VectorIcon(this.uiState.icon, null, ComposeCallsKt.size(Modifier.Companion, 20f), 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
