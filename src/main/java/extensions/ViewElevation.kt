package extensions

import android.view.View
import androidx.core.view.ViewCompat

/** Lifts the view to [elevation] (px), so it casts its shadow over what scrolls beneath. */
fun View.applyElevation(elevation: Float) {
    ViewCompat.setElevation(this, elevation)
}
