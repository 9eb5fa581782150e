package com.seldevex.v.ui.road

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * True when [view] is an EditText and [event] lands outside its bounds on screen, the moment a
 * screen hides the soft keyboard. A touch exactly on an edge counts as outside.
 */
internal fun isTouchOutsideInput(view: View?, event: MotionEvent): Boolean {
    if (view !is EditText) return false
    val location = intArrayOf(0, 0)
    view.getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    val right = left + view.width
    val bottom = top + view.height
    return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
}
