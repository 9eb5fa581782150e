package app.layout

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/** Sets the view's top margin to [margin] pixels; the view sits in a parent with margin layout params. */
fun View.setTopMargin(margin: Int) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = margin }
}

/** [setTopMargin] with a pixel value given as a float, e.g. from `dp(30f)`. */
fun View.setTopMargin(margin: Float) = setTopMargin(margin.toInt())
