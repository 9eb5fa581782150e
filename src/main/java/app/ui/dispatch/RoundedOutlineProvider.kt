/*
 * Gives a view a rounded-rectangle outline over its full bounds, with the corner radius picked by
 * cornerMode. Mode 0 uses 16 dp and mode 2 uses 10 dp. Mode 1 follows the display's top-left
 * rounded corner. Any other mode leaves the outline unchanged.
 */
package app.ui.dispatch

import android.graphics.Outline
import android.os.Build
import android.view.RoundedCorner
import android.view.View
import android.view.ViewOutlineProvider
import dimens.dpToPx
import dimens.floatDpToPx
import dimens.dp2px

class RoundedOutlineProvider(val cornerMode: Int) : ViewOutlineProvider() {

    private fun applyOutline(view: View, outline: Outline) {
        val cornerMode = cornerMode

        when (cornerMode) {

            0 -> {
                outline.setRoundRect(0, 0, view.width, view.height, dp2px(16f).toFloat())
            }

            1 -> {
                // Follows the screen's rounded corner where the platform reports one.
                val corner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val windowsInsets = view.rootWindowInsets
                    // On API 31 and later the radius is the screen's top-left corner radius minus
                    // 16 dp. For example, a 100 px corner at a density where 16 dp is 42 px gives
                    // 58 px. If the platform reports no rounded corner, the radius falls back to
                    // 10 dp.
                    val radius = windowsInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.radius?.minus(dpToPx(16))
                    (radius ?: dpToPx(10))
                } else {
                    dpToPx(10)
                }
                outline.setRoundRect(0, 0, view.width, view.height, corner.toFloat())
            }

            2 -> {
                outline.setRoundRect(0, 0, view.width, view.height, floatDpToPx(10f).toFloat())
            }
        }
    }

    override fun getOutline(view: View, outline: Outline) {
        applyOutline(view, outline)
    }
}
