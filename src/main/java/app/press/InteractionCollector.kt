/*
 * A suspend function object that, when run, feeds every interaction from the interaction source to
 * a PressPaddingCollector built from the density, state, content padding and layout direction.
 * collect keeps suspending while the source can emit; cancelling the calling coroutine ends it.
 */
package app.press

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.richtext.ComposeHelper
import kotlinx.coroutines.CoroutineScope

class InteractionCollector(
    val interactionSource: MutableInteractionSource,
    val density: Density,
    val state: ComposeHelper,
    val contentPadding: PaddingValues,
    val layoutDirection: LayoutDirection,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = PressPaddingCollector(density, state, contentPadding, layoutDirection)
        interactionSource.interactions.collect(collector)
    }
}
