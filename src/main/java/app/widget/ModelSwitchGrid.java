/*
 * Glance composable content that lays out a lazy grid with two fixed columns. The grid wraps to
 * its content's height, gets padding 2 and is centered horizontally. Its cells come from
 * GlanceCallsKt.gridItems, which receives every constructor value unchanged, including both State
 * objects, the coroutine scope and the MediaPlayer.
 */
package app.widget;

import android.media.MediaPlayer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.lazy.GridCells;
import androidx.glance.appwidget.lazy.LazyVerticalGridKt;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.PaddingKt;
import androidx.glance.layout.SizeModifiersKt;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelSwitchGrid implements Function2 {
    /**
     * Passed straight through to gridItems; this class does not read it in any other way.
     */
    public final long colorValue;
    public final List items;
    public final State selected;
    public final CoroutineScope scope;
    public final MediaPlayer player;
    public final State selectedIndex;

    public ModelSwitchGrid(long colorValue, List items, State selected, CoroutineScope scope, MediaPlayer player, State selectedIndex) {
        this.colorValue = colorValue;
        this.items = items;
        this.selected = selected;
        this.scope = scope;
        this.player = player;
        this.selectedIndex = selectedIndex;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the composer reports nothing has changed
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // wrapContentHeight is applied before the padding of 2, so the grid's height follows
            // its content and the padding is added around it.
            GlanceModifier padding_3ABfNKs = GlanceCallsKt.padding(SizeModifiersKt.wrapContentHeight(GlanceModifier.Companion), 2f);
            Alignment.Companion companion = Alignment.Companion;
            // GridCells.Fixed(2) keeps exactly two columns however wide the widget is.
            GlanceCallsKt.LazyVerticalGrid(new GridCells.Fixed(2), padding_3ABfNKs, GlanceCallsKt.centerHorizontally(), GlanceCallsKt.gridItems(this.colorValue, this.items, this.selected, this.scope, this.player, this.selectedIndex), composer, GridCells.Fixed.$stable, 0);
        }
        return Unit.INSTANCE;
    }
}
