package drawable

import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

/**
 * A drawable that draws another one in its place (appcompat's DrawableWrapperCompat); the wrapped
 * drawable's invalidations and frame scheduling go to the wrapper's own callback (DrawableCallback
 * kind 0).
 */
open class WrapperDrawable(drawable: Drawable?) : DrawableWrapperCompat(drawable)
