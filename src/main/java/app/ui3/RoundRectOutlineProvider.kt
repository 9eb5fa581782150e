/*
 * Clips the view to a rounded rectangle inset 2 dp from each edge, with a 10 dp corner radius,
 * taken from the view's current size. For a 100×50 px view at density 1 the outline is 2,2 to
 * 98,48.
 */
package app.ui3

import com.blankj.utilcode.util.SizeUtils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            SizeUtils.dp2px(2f),
            SizeUtils.dp2px(2f),
            view.width - SizeUtils.dp2px(2f),
            view.height - SizeUtils.dp2px(2f),
            SizeUtils.dp2px(10f).toFloat()
        )
    }
}
