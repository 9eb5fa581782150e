package recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui2.addDividerDecoration

/** Set-up steps for the app's lists. */
object RecyclerViewSetup {
    /** A vertical linear layout ([setLinearLayoutManager]). */
    @JvmStatic
    fun linear(recyclerView: RecyclerView) = recyclerView.setLinearLayoutManager()

    /**
     * A divider between rows ([addDividerDecoration]) in [color]; bit 0 of [defaults] set means the
     * divider's default colour instead.
     */
    @JvmStatic
    fun divider(recyclerView: RecyclerView, color: Int, defaults: Int) {
        if (defaults and 1 != 0) recyclerView.addDividerDecoration() else recyclerView.addDividerDecoration(color)
    }
}
