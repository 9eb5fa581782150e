package app.mood.ui

import Ta.o_2
import Ta.p_2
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
    operator fun invoke(scope: p_2, isSelected: Boolean) {
        // Elevation animates between 0 and 10 dp, so lifting and dropping an item eases instead of
        // jumping.
        val elevation by animateDpAsState(
            targetValue = if (isSelected) 10.dp else 0.dp,
            label = "",
        )
        // The clip comes first in the chain, so the surface and the composed modifier after it
        // stay inside the small shape.
        Surface(
            modifier = Modifier.clip(AppShapes.defaultShapes.small)
                .composed {
                    o_2(scope, true, null, MultiLambda(2), ObjectProvider(25))
                        .invoke(this, currentComposer, 0) as Modifier
                },
            shadowElevation = elevation,
        ) {
            MoodItemContent(painter, viewModel, index)()
        }
    }
}
