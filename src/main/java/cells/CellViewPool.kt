package cells

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Queue

/**
 * Views of a SimpleCellDelegateAdapter's cells that are ready for use: the adapter takes a queued view of a
 * layout before it inflates a new one.
 */
class CellViewPool {
    /** The index of each registered delegate, by its key. */
    val indexes = mutableMapOf<Int, Int>()

    /** Views ready for use, by layout id. */
    val cachedViews = mutableMapOf<Int, Queue<View>>()

    /** The list the adapter is attached to, null before. */
    var recyclerView: RecyclerView? = null

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }
}
