package app.trip.data

import android.view.View

/** The position a list cell's click reports, as its click listeners (app.util3.ActionHandler) pass it on. */
object ViewPositions {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun resolvePosition(view: View, position: Int, item: Any?): Int = position
}
