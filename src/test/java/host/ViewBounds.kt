package host

import android.graphics.Rect
import android.view.View

/** The view's bounds in its window's coordinates, to tell whether views of different parents cover each other. */
fun View.windowBounds(): Rect = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
