/*
 * Forwards a drawable's invalidate and schedule callbacks to one target picked by kind. Kind 0
 * treats the target as a WrapperDrawable and acts on it directly, and any other kind relays the
 * call through the DrawablePainter's own callback.
 */
package drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import com.google.accompanist.drawablepainter.DrawablePainter

/**
 * The target must match kind, because each callback casts it without checking and throws
 * ClassCastException on a mismatch.
 */
class DrawableCallback(@JvmField val target: Any, @JvmField val kind: Int) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> (target as WrapperDrawable).invalidateSelf()
            else -> {
                val painter = target as DrawablePainter
                painter.drawableCallback().invalidateDrawable(d)
            }
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        when (kind) {
            0 -> (target as WrapperDrawable).scheduleSelf(what, time)
            else -> (target as DrawablePainter).drawableCallback().scheduleDrawable(d, what, time)
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            0 -> (target as WrapperDrawable).unscheduleSelf(what)
            else -> (target as DrawablePainter).drawableCallback().unscheduleDrawable(d, what)
        }
    }
}
