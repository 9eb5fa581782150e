package cells

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.adapter.CellType
import com.seldevex.libs.adapter.CellView
import listener.ItemClickListener

/**
 * The cell types of one [com.seldevex.libs.adapter.SimpleCellDelegateAdapter] list, in the order they were
 * registered, with each one's click listener, and the optional item callback that makes the adapter diff its
 * lists. Each cell type is keyed by its hashCode, which the adapter uses as the view type; registering a second
 * type with the same hashCode replaces the first.
 */
class CellAdapterModel {

    val delegates = CellEntries()

    /** When set, the adapter keeps its items in an AsyncListDiffer that compares them with this callback. */
    var diffConfig: DiffUtil.ItemCallback<*>? = null

    var diffCallback: DiffUtil.ItemCallback<*>?
        get() = diffConfig
        set(value) {
            diffConfig = value
        }

    @JvmOverloads
    fun register(cellType: CellType, listener: ItemClickListener? = null) {
        val viewType = cellType.hashCode()
        delegates.put(viewType, CellEntry(viewType, CellSource(cellType), CellMatcher(cellType.createDelegate()), listener))
    }

    @JvmOverloads
    fun add(cellType: CellType, listener: ItemClickListener? = null) = register(cellType, listener)

    @JvmOverloads
    fun addCell(cellType: CellType, listener: ItemClickListener? = null) = register(cellType, listener)

    @JvmOverloads
    fun addCellType(cellType: CellType, listener: ItemClickListener? = null) = register(cellType, listener)

    fun addClickableCell(cellType: CellType, listener: ItemClickListener?) = register(cellType, listener)

    fun addCellWithAction(cellType: CellType, listener: ItemClickListener?) = register(cellType, listener)

    fun addCellFactory(cellType: CellType, listener: ItemClickListener?) = register(cellType, listener)

    fun addWithListener(cellType: CellType, listener: ItemClickListener?) = register(cellType, listener)

    fun addWithBinder(cellType: CellType, listener: ItemClickListener?) = register(cellType, listener)

    /** Registers a cell of one kind of item: [createView] builds its item view in the list, [createCell] its holder. */
    @JvmName("registerViewFirst")
    fun register(createView: (android.view.ViewGroup) -> View, createCell: (View) -> CellView<*>) =
        register(LambdaCellType(0, createView, createCell))

    /** The same registration with the holder's lambda first. */
    @JvmName("registerCellFirst")
    fun register(createCell: (View) -> CellView<*>, createView: (android.view.ViewGroup) -> View) =
        register(LambdaCellType(0, createView, createCell))

    /** Registers a cell of one kind of item: its views inflated from [layoutId], its holder from [createCell]. */
    @JvmOverloads
    fun register(layoutId: Int, createCell: (View) -> CellView<*>, listener: ItemClickListener? = null) =
        register(LambdaCellType(layoutId, null, createCell), listener)

    @JvmOverloads
    fun addCell(layoutId: Int, createCell: (View) -> CellView<*>, listener: ItemClickListener? = null) =
        register(layoutId, createCell, listener)
}

/** One registered cell type: its view type, how its views are built, which items it shows, and its listener. */
class CellEntry(
    val viewType: Int,
    val cell: CellSource,
    val matcher: CellMatcher,
    val listener: ItemClickListener?,
)

/** Builds the views of one cell type: the layout to inflate and the holder over the inflated view. */
class CellSource(private val cellType: CellType) {

    fun layoutId(): Int = cellType.layoutId

    fun createCell(view: View): CellView<*> = cellType.createCellView(view)

    fun createView(parent: android.view.ViewGroup): View = cellType.createView(parent)
}

/** The cell type's delegate, asked for each item; a null item matches no cell. */
class CellMatcher(private val delegate: delegate.CellDelegate) {

    fun matches(item: Any?): Boolean = item != null && delegate.matches(item)
}

/** The registered cells by view type, in registration order (the first cell that matches an item wins). */
class CellEntries {

    val entries = LinkedHashMap<Int, CellEntry>()

    fun size(): Int = entries.size

    fun keyAt(index: Int): Int = entries.keys.elementAt(index)

    operator fun get(viewType: Int): CellEntry =
        entries[viewType] ?: throw IllegalArgumentException("No cell registered for view type $viewType")

    fun put(viewType: Int, entry: CellEntry) {
        entries[viewType] = entry
    }

    inline fun forEach(action: (Map.Entry<Int, CellEntry>) -> Unit) {
        for (entry in entries.entries) action(entry)
    }
}

/** A new, empty cell model for the list [view] (the list itself is not used). */
fun createCellAdapterModel(view: androidx.recyclerview.widget.RecyclerView): CellAdapterModel = CellAdapterModel()

fun cellModelOf(view: androidx.recyclerview.widget.RecyclerView): CellAdapterModel = CellAdapterModel()

fun createRecyclerViewHelper(view: androidx.recyclerview.widget.RecyclerView): CellAdapterModel = CellAdapterModel()

/** New, empty cell models for lists. */
object CellAdapters {

    @JvmStatic
    fun of(view: androidx.recyclerview.widget.RecyclerView): CellAdapterModel = CellAdapterModel()

    @JvmStatic
    fun builder(view: androidx.recyclerview.widget.RecyclerView): CellAdapterModel = CellAdapterModel()
}

fun cellTypesOf(view: androidx.recyclerview.widget.RecyclerView): CellAdapterModel = CellAdapterModel()

fun cellRegistryOf(view: androidx.recyclerview.widget.RecyclerView): CellAdapterModel = CellAdapterModel()

fun createCellRegistry(): CellAdapterModel = CellAdapterModel()

fun androidx.recyclerview.widget.RecyclerView.recyclerViewHelper(): CellAdapterModel = CellAdapterModel()

