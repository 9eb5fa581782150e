/*
 * Composable body with two uses picked by kind. Kind 0 draws one tab per name in a list, marks the
 * tab matching the pager's current page as selected, and routes clicks to a handler. Any other
 * kind draws the share action bar, using a dispatcher built from a scope, a share container and a
 * capture controller. The three Object fields are cast differently in each branch, so the
 * constructor's argument order must fit the kind used.
 */
package app.devicepicker;

import kotlin.jvm.functions.Function3;
import app.ui.ComposeCallsKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.sollania.app.components.capturable.CapturableController;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import app.ui.calendar.ShareFloatingActionBarKt;

import com.seldevex.app.mood.share.MoodFragmentShareScreenContainer;

import java.util.List;

public final class TabsContent implements Function2 {
    public final int kind;
    /**
     * Holds the list of tab names for kind 0 and the CoroutineScope otherwise.
     */
    public final Object source;
    /**
     * Holds the PagerState for kind 0 and the share screen container otherwise.
     */
    public final Object state;
    /**
     * Holds a one-argument click handler that takes the tab index for kind 0, and the
     * CapturableController otherwise.
     */
    public final Object handler;

    /**
     * The arguments map to source, state, kind, handler in that order; kind is the third argument,
     * not the first.
     */
    public TabsContent(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.source = obj;
        this.state = obj2;
        this.handler = obj3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int ignored = ((Number) p2).intValue();
                // Skips the whole tab row when the change flags show nothing relevant and the
                // composer allows skipping.
                if (((ignored & 0xB) ^ 2) == 0) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Iterable p1Iterable = (List) this.source;
                int itemIdx = 0;
                // The index is counted by hand. The negative check catches the int wrapping around
                // after Integer.MAX_VALUE items.
                for (Object itemObj : p1Iterable) {
                    int currentIdx = itemIdx + 1;
                    if (itemIdx < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String tabName = (String) itemObj;
                    PagerState pagerState = (PagerState) this.state;
                    int currentPage = pagerState.getCurrentPage();

                    // Example: with names [A, B, C] and current page 1, only B is drawn selected.
                    boolean isSelected = itemIdx == currentPage;
                    // Each tab gets its own replace group, so the remembered click action is
                    // stored per tab position.
                    composer.startReplaceGroup(1943517438);

                    Function1 config = (Function1) this.handler;
                    boolean changed = composer.changed(config);
                    boolean changedIdx = composer.changed(itemIdx);
                    // The non-short-circuit | makes both changed() calls run every time, keeping
                    // the composer's slot reads in step. The action is rebuilt if either the
                    // handler or the index changed.
                    boolean combinedChanged = changed | changedIdx;

                    Object remembered = composer.rememberedValue();
                    // Empty marks the first composition, when nothing has been remembered yet for
                    // this group.
                    if (combinedChanged || remembered == Composer.Companion.getEmpty()) {
                        // Kind 0 makes ClickAction call the handler with this tab's index.
                        ClickAction action = new ClickAction(itemIdx, 0, config);
                        remembered = action;
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onSelectionChanged = (Function0) remembered;
                    // Closes the group opened before the remember step; the start and end calls
                    // must stay paired.
                    composer.endReplaceGroup();

                    // brandInk colors the selected tab's content and brandBlush the unselected
                    // tabs.
                    long selectedColor = AppColors.brandInk;
                    long unselectedColor = AppColors.brandBlush;

                    // PageTabLabel gives a composable lambda already; wrapped once more in rememberComposableLambda, drawing the
                    // tab failed with a ClassCastException.
                    Function3 titleContent = PageTabLabelKt.PageTabLabel(itemIdx, pagerState, tabName);

                    // Clicking a tab calls the handler with that tab's index.
                    ComposeCallsKt.Tab(isSelected, onSelectionChanged, null, false, selectedColor, unselectedColor, null, titleContent, composer, 12582912, 76);

                    itemIdx = currentIdx;
                }
                return Unit.INSTANCE;
            default:
                Composer secComposer = (Composer) p1;
                int secIgnored = ((Number) p2).intValue();
                // Same skip check as kind 0, applied to the share bar.
                if (((secIgnored & 0xB) ^ 2) == 0) {
                    if (secComposer.getSkipping()) {
                        secComposer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // These are the kind 0 field slots holding different types: handler is the capture
                // controller, source the scope, and state the container.
                CapturableController captureController = (CapturableController) this.handler;
                CoroutineScope coroutineScope = (CoroutineScope) this.source;
                MoodFragmentShareScreenContainer container = (MoodFragmentShareScreenContainer) this.state;
                SheetActionDispatcher sheetActionDispatcher = new SheetActionDispatcher(coroutineScope, container, 10, captureController);
                // The bar sends its actions through the dispatcher built just above.
                ShareFloatingActionBarKt.ShareActionBar(sheetActionDispatcher, secComposer, 0);
                return Unit.INSTANCE;
        }
    }
}
