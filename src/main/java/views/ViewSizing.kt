package views

import android.app.Activity
import android.view.View

/**
 * Sizes a view that was laid out in a popup window to the activity it shows over: its width
 * becomes the width of the activity's window, so the popup's content spans the screen of that
 * activity (also in split-screen or on a large display).
 */
fun View.adaptToActivity(activity: Activity) {
    layoutParams?.width = activity.window.decorView.width
    requestLayout()
}
