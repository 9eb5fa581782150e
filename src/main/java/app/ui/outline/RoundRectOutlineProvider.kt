/*
 * Supplies a rounded-rectangle view outline. A non-null cornerRadius rounds every corner
 * uniformly. Otherwise a radius is picked and flags fixed at construction choose which edges
 * extend past the view by that radius, pushing those corners outside the bounds so only the others
 * show rounded. The first true branch in the when order wins, and if none matches, the outline is
 * left unset.
 */
package app.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(
    val cornerRadius: Float? = null,

    val offsetX: Float? = null,

    val offsetY: Float? = null,
) : ViewOutlineProvider() {

    val topStartRadius: Float? = null

    val bottomEndRadius: Float? = null

    val extendBottom: Boolean = false
    /**
     * extendTop is true only when offsetX is non-null and equal to offsetY; offsetX = offsetY = 8
     * selects extendTop, while offsetX = 8 alone selects extendTopRight.
     */
    val extendTop: Boolean = offsetX != null && offsetX == offsetY

    val extendLeft: Boolean = false
    val extendRight: Boolean = false
    val expandBoth: Boolean = false

    val extendBottomLeft: Boolean = false
    val extendTopLeft: Boolean = offsetY != null
    val extendTopRight: Boolean = offsetX != null

    override fun getOutline(view: View, outline: Outline) {
        val w = view.width
        val h = view.height

        val cornerRadius = cornerRadius
        if (cornerRadius != null) {
            // uniform rounding
            outline.setRoundRect(0, 0, w, h, cornerRadius)
            return
        }

        // topStartRadius and bottomEndRadius are declared null, so the radius is offsetX, else
        // offsetY, else 0.
        val radius = topStartRadius ?: bottomEndRadius ?: offsetX ?: offsetY ?: 0f
        when {
            extendBottom -> {
                val extendH = h + radius.toInt()
                outline.setRoundRect(0, 0, w, extendH, radius)
            }

            // With h = 100 and radius 8, the rect spans −8 to 100, so the top corners fall outside
            // the view and only the bottom ones appear rounded.
            extendTop -> {
                val extendH = radius.toInt()
                outline.setRoundRect(0, 0 - extendH, w, h, radius)
            }

            extendRight -> {
                val extendW = radius.toInt()
                outline.setRoundRect(0, 0, w + extendW, h, radius)
            }

            extendLeft -> {
                val extendW = radius.toInt()
                outline.setRoundRect(0 - extendW, 0, w, h, radius)
            }

            expandBoth -> {
                val expand = radius.toInt()
                outline.setRoundRect(0, 0, w + expand, h + expand, radius)
            }

            extendTopRight -> {
                val expand = radius.toInt()
                outline.setRoundRect(0, 0 - expand, w + expand, h, radius)
            }

            extendBottomLeft -> {
                val expand = radius.toInt()
                outline.setRoundRect(0 - expand, 0, w, h + expand, radius)
            }

            // Both left and top are negative, so only the bottom-right corner stays inside the
            // view.
            extendTopLeft -> {
                val expand = 0 - radius.toInt()
                outline.setRoundRect(expand, expand, w, h, radius)
            }
        }
    }
}
