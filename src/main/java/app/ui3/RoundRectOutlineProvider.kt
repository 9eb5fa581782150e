package app.ui3

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.util.EventBus

class RoundRectOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Inset by dpToPx(2) on each side, so the rounded shape sits inside the view bounds.
        outline.setRoundRect(
            EventBus.dpToPx(2),
            EventBus.dpToPx(2),
            view.width - EventBus.dpToPx(2),
            view.height - EventBus.dpToPx(2),
            EventBus.dpToPxFloat(10f)
        )
    }
}
