package app.popup

import android.graphics.Rect as AndroidRect
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.window.PopupPositionProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps system back/edge gestures off the popup placed at [position] in [view] (API 29 and up):
 * the area from the popup's corner to the view's end is excluded.
 */
class GestureExclusionEffect(
    private val view: View,
    private val position: IntOffset,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.systemGestureExclusionRects =
                listOf(AndroidRect(position.x, position.y, view.width, view.height))
        }
    }
}

/**
 * Once the popup content is laid out, asks [positionProvider] where it goes next to the anchor
 * ([boundsInRoot], taken into window coordinates, within the window less the keyboard) and stores
 * that place, relative to the content's parent, in [outPosition].
 */
class GlobalPositionListener(
    private val boundsInRoot: ScreenRelativeBounds,
    private val view: View,
    private val positionProvider: PopupPositionProvider,
    private val layoutDirection: LayoutDirection,
    private val outPosition: MutableState<IntOffset?>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val root = boundsInRoot.root
        val anchorInWindow = boundsInRoot.boundsInRoot.translate(root.layoutPositionInWindow)
        val window = root.windowBoundsMinusIme
        val windowSize = IntSize(window.width.toInt(), window.height.toInt())
        val position = positionProvider.calculatePosition(
            anchorInWindow.roundToIntRect(),
            windowSize,
            layoutDirection,
            coordinates.size,
        )
        val parentInWindow = coordinates.parentLayoutCoordinates?.positionInWindow() ?: Offset.Zero
        outPosition.value = position - parentInWindow.round()
    }
}

/** The content's offset: the place [GlobalPositionListener] found, or none yet. */
class AbsoluteOffsetProvider(private val position: MutableState<IntOffset?>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = position.value ?: IntOffset.Zero
}
