package app.listeners

import android.view.View

/** Told of a click on a list item: its view, its adapter position and its item. */
fun interface Listener {
    fun invoke(view: View, position: Int, item: Any?)
}
