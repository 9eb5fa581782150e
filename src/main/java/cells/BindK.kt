package cells

import android.view.View
import android.view.ViewGroup
import app.adapter.CellType
import com.seldevex.libs.adapter.CellView
import delegate.CellDelegate

/** A new, empty cell model for this list, to be filled with [addCellDelegate]. */
fun androidx.recyclerview.widget.RecyclerView.bindK(): CellAdapterModel = CellAdapterModel()

/**
 * Registers a cell whose item view [createView] builds in code, for the items of type [T]; [bind]
 * fills the view with its item.
 */
inline fun <V : View, reified T : Any> CellAdapterModel.addCellDelegate(noinline createView: () -> V, noinline bind: (V, T) -> Unit) =
    register(CodeCellType(T::class.java, createView, bind))

/** A cell type whose views are built in code rather than inflated. */
class CodeCellType<V : View, T : Any>(
    private val itemClass: Class<T>,
    private val makeView: () -> V,
    private val bind: (V, T) -> Unit,
) : CellType() {

    override val layoutId: Int get() = 0

    override fun createView(parent: ViewGroup): View = makeView()

    @Suppress("UNCHECKED_CAST")
    override fun createCellView(view: View): CellView<*> = object : CellView<T>(view) {
        override fun bindItem(position: Int, item: T) = bind(view as V, item)
    }

    override fun createDelegate(): CellDelegate = CellDelegate { itemClass.isInstance(it) }
}
