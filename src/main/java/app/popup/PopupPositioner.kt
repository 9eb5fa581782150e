/*
 * Places popup content at an offset computed from the anchor bounds. A GlobalPositionListener gets
 * the view, layout direction, position provider and anchor bounds, and is handed positionState as
 * outPosition. AbsoluteOffsetProvider reads the same state to shift the content, and the content
 * stays transparent until the state is set. On API 29 and above, when the properties ask to
 * exclude system gestures, a GestureExclusionEffect is launched for each new position.
 */
package app.popup

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * Popup 定位器，用于计算和定位弹出窗口内容的位置
 * 提供基于锚点的定位功能，支持排除系统手势区域
 */

object PopupPositioner {

    /**
     * 定位弹出内容的位置
     * @param modifier 应用到容器的修饰符
     * @param positionProvider 定位提供者，用于计算弹出位置
     * @param anchorBounds 锚点边界信息
     * @param properties 弹出属性配置
     * @param content 弹出内容
     */
    @Composable
    fun positionPopupContent(
        modifier: Modifier,
        positionProvider: PopupPositionProvider,
        anchorBounds: ScreenRelativeBounds,
        properties: PopupProperties,
        content: @Composable () -> Unit
    ) {
        val parentView = LocalView.current
        val layoutDirection = LocalLayoutDirection.current

        // This state is null until the positioning callback fills it, and it is remembered so the
        // offset survives recomposition.
        val positionState = remember { mutableStateOf<IntOffset?>(null) }
        val currentPosition = positionState.value

        // An effect is launched only when three conditions hold together: the API level is Q or
        // above, excludeFromSystemGesture is set, and a position is known.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            properties.excludeFromSystemGesture &&
            currentPosition != null
        ) {
            // Keying on currentPosition restarts the effect each time the popup moves.
            LaunchedEffect(
                currentPosition,
                block = GestureExclusionEffect(
                    view = parentView,
                    position = currentPosition
                )
            )
        }

        Box(modifier = modifier) {
            // The content is drawn with alpha 0 while the position is null, so it is not seen at
            // an unplaced spot. The offset provider is remembered per state object.
            Box(
                modifier = Modifier
                    .onGloballyPositioned(
                        GlobalPositionListener(
                            boundsInRoot = anchorBounds,
                            view = parentView,
                            positionProvider = positionProvider,
                            layoutDirection = layoutDirection,
                            outPosition = positionState
                        )
                    )
                    .alpha(if (currentPosition != null) 1f else 0f)
                    .absoluteOffset(offset = remember(positionState) { AbsoluteOffsetProvider(positionState) }),
                content = { content() }
            )
        }
    }
}
