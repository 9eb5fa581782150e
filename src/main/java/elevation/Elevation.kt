package elevation

import android.view.View

/** Drops the view's shadow (elevation 0). */
fun View.clearElevation() {
    elevation = 0f
}
