package app.recycler

import androidx.recyclerview.widget.RecyclerView
import cells.CellAdapterModel

/** Factory for the [CellAdapterModel] used with a [RecyclerView]. */
object RecyclerViewHelper {
    /**
     * Creates a new [CellAdapterModel]; [view] itself is not used.
     */
    @JvmStatic
    fun createHelper(
        view: RecyclerView,
    ): CellAdapterModel = CellAdapterModel()

    @JvmStatic
    fun createModel(view: RecyclerView): CellAdapterModel = CellAdapterModel()

    @JvmStatic
    fun createCellModel(view: RecyclerView): CellAdapterModel = CellAdapterModel()

    @JvmStatic
    fun builder(view: RecyclerView): CellAdapterModel = CellAdapterModel()

    @JvmStatic
    fun cellModel(view: RecyclerView): CellAdapterModel = CellAdapterModel()
}


/** A new, empty cell model for this list. */
fun RecyclerView.createHelper(): CellAdapterModel = CellAdapterModel()
