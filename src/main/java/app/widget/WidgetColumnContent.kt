/*
 * Composable content for a Glance widget column that puts a ModelSwitchGrid inside a box drawn
 * over the container background. The grid gets the icons, state holders, scope and player, with
 * size first passed through packedSize.
 */
package app.widget

import androidx.compose.runtime.currentComposer
import android.media.MediaPlayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.padding

import com.seldevex.v.R

import kotlinx.coroutines.CoroutineScope

class WidgetColumnContent(private val size: DpSize, private val icons: List<*>, private val canAutoMark: State<*>, private val coroutineScope: CoroutineScope, private val player: MediaPlayer?, private val accuracy: State<*>) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The 10 dp padding comes after the background, so the grid is inset inside the drawn
        // background.
        Box(modifier = GlanceModifier.background(ImageProvider(R.drawable.base_widget_container_background)).padding(10.dp), content = { ModelSwitchGrid(packedSize(size), icons, canAutoMark, coroutineScope, player, accuracy).invoke(currentComposer, 0) })
    }
}
