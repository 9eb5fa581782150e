package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setLinearLayoutManager() {
    layoutManager = LinearLayoutManager(context)
}
