package app.popup

import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

/** A drawable that draws [drawable] and lets subclasses change how its bounds are set. */
open class PopupDrawable(drawable: Drawable) : DrawableWrapperCompat(drawable)
