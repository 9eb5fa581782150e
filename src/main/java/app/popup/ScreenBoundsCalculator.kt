/*
 * Builds a ScreenRelativeBounds for a laid-out node from three parts: its rectangle in root
 * coordinates, the root's position in the window, and the host window's on-screen rectangle
 * reduced by the IME insets.
 */
package app.popup

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.toSize
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 屏幕边界计算器
 * 用于计算布局在屏幕上的边界信息，考虑了输入法区域
 */
object ScreenBoundsCalculator {

    /**
     * This two-element buffer is shared and reused by every call, and getLocationOnScreen
     * overwrites it before it is read.
     */
    private val screenLocation = IntArray(2)

    /**
     * 获取布局坐标的屏幕边界信息
     * @param coordinates 布局坐标
     * @param owner View 持有者
     * @return 屏幕相对边界信息
     */
    fun screenBoundsOf(coordinates: LayoutCoordinates, owner: View): ScreenRelativeBounds {
        val bounds = Rect(coordinates.positionInRoot(), coordinates.size.toSize())
        val layoutPositionInWindow = coordinates.findRootCoordinates().positionInWindow()

        val rootView = owner.rootView
        // Throws IllegalStateException if owner.rootView is not itself a root view.
        check(rootView == rootView.rootView)
        rootView.getLocationOnScreen(screenLocation)

        val windowBounds = Rect(
            offset = Offset(
                x = screenLocation[0].toFloat(),
                y = screenLocation[1].toFloat()
            ),
            size = Size(rootView.width.toFloat(), rootView.height.toFloat())
        )

        // When there are no root insets, such as for a detached view, Insets.NONE leaves the
        // window rectangle unchanged.
        val inset = ViewCompat.getRootWindowInsets(owner)
            ?.getInsets(WindowInsetsCompat.Type.ime())
            ?: Insets.NONE

        // Each side moves inward by its IME inset. For example, a 1080x2400 window at (0,0) with a
        // 900px bottom inset ends with its bottom at 1500.
        return ScreenRelativeBounds(
            bounds,
            RootLayoutInfo(
                layoutPositionInWindow,
                windowBounds.copy(
                    left = windowBounds.left + inset.left,
                    top = windowBounds.top + inset.top,
                    right = windowBounds.right - inset.right,
                    bottom = windowBounds.bottom - inset.bottom
                )
            )
        )
    }

}
