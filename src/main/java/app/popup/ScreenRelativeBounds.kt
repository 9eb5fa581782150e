package app.popup

import androidx.compose.ui.geometry.Rect

/**
 * 屏幕相对边界信息，包含锚点在根布局中的位置信息
 *
 * @param boundsInRoot 锚点在根布局中的边界
 * @param root 根布局的坐标信息
 */
data class ScreenRelativeBounds(
    val boundsInRoot: Rect,
    val root: RootLayoutInfo
) {
    /**
     * Prints boundsInRoot and root, with root using its own toString.
     */
    override fun toString(): String {
        return "ScreenRelativeBounds(boundsInRoot=$boundsInRoot, root=$root)"
    }
}
