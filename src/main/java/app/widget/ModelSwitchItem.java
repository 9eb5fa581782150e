/*
 * Glance composable content for one grid cell, chosen by index. Index 3 is a special button whose
 * tint depends only on the selected flag, and a click on it starts a PlaybackStarter. Any other
 * index takes an icon resource id from items, is tinted when selected is true and selectedIndex
 * equals this index, and starts a ModeSelectStarter for that index when clicked. Both branches use
 * a transparent background with corner radius 28, each in its own replace group.
 */
package app.widget;

import app.ui.ComposeCallsKt;
import android.media.MediaPlayer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;
import androidx.glance.BackgroundKt;
import androidx.glance.ColorFilter;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.ImageProvider;
import androidx.glance.appwidget.CornerRadiusKt;
import androidx.glance.unit.ColorProviderKt;


import com.seldevex.app.R;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelSwitchItem implements Function2 {
    public final int index;
    public final List items;
    public final State selected;
    public final CoroutineScope scope;
    public final MediaPlayer player;
    public final State selectedIndex;

    public ModelSwitchItem(int index, List items, State selected, CoroutineScope scope, MediaPlayer player, State selectedIndex) {
        this.index = index;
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
            int i = this.index;
            // For index 3 the items list is never read, so the list may hold fewer than four
            // entries. Any other index must lie inside the list or get throws; for example, index
            // 1 reads items.get(1) as a drawable id.
            int intValue = i == 3 ? 0 : ((Number) this.items.get(i)).intValue();
            MediaPlayer mediaPlayer = this.player;
            CoroutineScope coroutineScope = this.scope;
            if (i == 3) {
                // The two branches use separate replace groups with distinct keys, so the composer
                // keeps their slot contents apart.
                composer.startReplaceGroup(-396605791);
                long tintColor;
                // When not selected this button is tinted ComposeCallsKt.Black. When selected it
                // gets the same fixed highlight color that the chosen regular item uses.
                if (((Boolean) this.selected.getValue()).booleanValue()) {
                    tintColor = ColorKt.Color(4278368385L);
                } else {
                    tintColor = ComposeCallsKt.Black;
                }
                ImageProvider background = ImageKt.ImageProvider(R.drawable.story_generate_icon_generate_3);
                ImageProvider icon = ImageKt.ImageProvider(R.drawable.story_generate_long_btn_bg_3);
                ColorFilter.Companion companion = ColorFilter.Companion;
                ButtonContent.IconButton(GlanceCallsKt.cornerRadius(GlanceCallsKt.background(GlanceModifier.Companion, ComposeCallsKt.Transparent), 28f), background, icon, companion.tint(GlanceCallsKt.ColorProvider(tintColor)), 0.0f, 0.0f, new PlaybackStarter(coroutineScope, mediaPlayer, 0), composer, ColorFilter.$stable << 9 | 576, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-395199011);
                long tintColor;
                // Highlighting needs both conditions. With selected true and selectedIndex 2, only
                // index 2 is highlighted and the other cells are white. With selected false, every
                // regular cell is white.
                if (((Boolean) this.selected.getValue()).booleanValue() && ((Number) this.selectedIndex.getValue()).intValue() == i) {
                    tintColor = ColorKt.Color(4278368385L);
                } else {
                    tintColor = ComposeCallsKt.White;
                }
                ImageProvider background = ImageKt.ImageProvider(R.drawable.story_generate_btn_icon_point);
                ImageProvider icon = ImageKt.ImageProvider(intValue);
                ColorFilter.Companion companion2 = ColorFilter.Companion;
                // The click handler is built with this cell's index i, so each cell's
                // ModeSelectStarter carries its own position.
                ButtonContent.IconButton(GlanceCallsKt.cornerRadius(GlanceCallsKt.background(GlanceModifier.Companion, ComposeCallsKt.Transparent), 28f), background, icon, companion2.tint(GlanceCallsKt.ColorProvider(tintColor)), 0.0f, 0.0f, new ModeSelectStarter(i, coroutineScope, mediaPlayer), composer, ColorFilter.$stable << 9 | 576, 48);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
