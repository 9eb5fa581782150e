package drawable

import android.graphics.drawable.Drawable
import com.google.accompanist.drawablepainter.DrawablePainter

/**
 * The drawable callback a DrawablePainter (accompanist) keeps for its drawable: it bumps the
 * painter's redraw counter and intrinsic size on invalidation and posts scheduled frames to the main
 * thread. The library keeps it private, so it is read by reflection.
 */
internal fun DrawablePainter.drawableCallback(): Drawable.Callback =
    DrawablePainter::class.java.getDeclaredMethod("getCallback")
        .apply { isAccessible = true }
        .invoke(this) as Drawable.Callback
