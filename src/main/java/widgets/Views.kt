package widgets

import android.view.View

object Views {
    /** Hides [view] without keeping its space. */
    @JvmStatic
    fun setGone(view: View) {
        view.visibility = View.GONE
    }
}
