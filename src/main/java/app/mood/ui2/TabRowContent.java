/*
 * Composable content that lays out one tab per title. The tab whose index equals the pager's
 * current page is marked selected. Each tab gets a remembered click action and a label built from
 * its index, the pager state and its title. The colors and the rounded clip are the same for every
 * tab.
 */
package app.mood.ui2;

import kotlin.jvm.functions.Function3;
import app.ui.ComposeCallsKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.Dp;

import app.devicepicker.ClickAction;
import app.devicepicker.PagerScrollAction;

import kotlin.collections.CollectionsKt;

import app.theme.AppColors;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

public final class TabRowContent implements Function2 {
    public final List titles;
    public final PagerState pagerState;
    public final PagerScrollAction onSelect;

    public TabRowContent(PagerScrollAction onSelect, PagerState pagerState, List titles) {
        this.titles = titles;
        this.pagerState = pagerState;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Iterator it = this.titles.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // A negative index means the int count overflowed, and CollectionsKt reports this
                // by throwing.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) next;
                PagerState pagerState = this.pagerState;
                // Selection compares the title index with the current page. For example, on page 1
                // with three titles, only the second tab is selected.
                boolean z = i == pagerState.getCurrentPage();
                long j = AppColors.brandForest;
                long j2 = AppColors.brandBlush;
                Modifier modifier = ClipKt.clip(Modifier.Companion,
                        ComposeCallsKt.RoundedCornerShape(26f));
                composer.startReplaceGroup(-1280013515);
                PagerScrollAction onSelect = this.onSelect;
                // The click action is rebuilt only when the handler or the index changes, so each
                // tab keeps a stable action across recompositions. Using | instead of || makes
                // both changed checks run, which keeps the composer's recorded values in step.
                boolean changed = composer.changed(onSelect) | composer.changed(i);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ClickAction(i, 1, onSelect);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // The label lambda is remembered under a fixed key and wraps a TabLabel for this
                // index, pager state and title.
                ComposeCallsKt.Tab(z, onClick, modifier, false, j, j2, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1813098529, true, new TabLabelContent(new TabLabel(i, pagerState, str)), composer, 54), composer, 12582912, 72);
                i = i2;
            }
        }
        return Unit.INSTANCE;
    }
}
