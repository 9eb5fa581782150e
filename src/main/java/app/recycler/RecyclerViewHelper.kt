package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.cell.CellAdapterModel

/** Factory for the [CellAdapterModel] used with a [RecyclerView]. */
object RecyclerViewHelper {
    /**
     * Creates a new [CellAdapterModel]; [view] itself is not used.
     */
    @JvmStatic
    fun createHelper(
        view: RecyclerView,
    ): CellAdapterModel = CellAdapterModel()
}
