/*
 * Fills a Glance lazy vertical grid with four cells, each a padded box holding the ModelSwitchItem
 * for index 0 to 3 with the shared icons, states, scope and player.
 */
package app.widget

import androidx.compose.runtime.currentComposer
import android.media.MediaPlayer

import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyVerticalGridScope
import androidx.glance.layout.Box
import androidx.glance.layout.height
import androidx.glance.layout.padding

import kotlinx.coroutines.CoroutineScope

class WidgetGridItemsBuilder(val size: DpSize, val icons: List<*>, val canAutoMark: State<*>, val coroutineScope: CoroutineScope, val player: MediaPlayer?, val accuracy: State<*>) : (LazyVerticalGridScope) -> Unit {
    override fun invoke(lazyVerticalGridScope: LazyVerticalGridScope) {
        // Each cell is half the widget width plus 13 dp tall, so a 200 dp wide widget gets 113 dp
        // cells.
        lazyVerticalGridScope.items(4) { index ->
            Box(modifier = GlanceModifier.padding(2.dp).height(size.width / 2f + 13.dp), content = { ModelSwitchItem(index, icons, canAutoMark, coroutineScope, player, accuracy).invoke(currentComposer, 0) })
        }
    }
}
