/*
 * Renders one image of a reorderable list inside a clipped Material surface. The surface also acts
 * as the drag handle through the item scope. Its shadow animates towards 10 dp while the item is
 * selected and back to 0 dp otherwise.
 */
package app.mood.ui

import sh.calvin.reorderable.ReorderableCollectionItemScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.map.menu.ObjectProvider
import app.theme.AppShapes
import app.ui.navhost.MultiLambda
import coil.compose.AsyncImagePainter
import com.seldevex.app.mood.vm.PostContentViewModel

class MoodItemSurface(
    private val painter: AsyncImagePainter,
    private val viewModel: PostContentViewModel,
    private val index: Int,
) {
    // Content of a reorderable item: a clipped surface that is lifted while the item is dragged.
    @Composable
    operator fun invoke(scope: ReorderableCollectionItemScope, isSelected: Boolean) {
        // The animation moves towards the new target each time isSelected flips, so a drag start
        // and end ease in and out.
        val elevation by animateDpAsState(
            targetValue = if (isSelected) 10.dp else 0.dp,
            label = "",
        )
        // The draggable handle modifier is only available inside the item scope, which is why it
        // is built within with(scope).
        Surface(
            modifier = Modifier.clip(AppShapes.defaultShapes.small)
                .then(with(scope) { Modifier.draggableHandle() }),
            shadowElevation = elevation,
        ) {
            PostImageComposable(painter, viewModel, index)
        }
    }
}
