package cells

import android.view.View
import android.view.ViewGroup
import app.adapter.CellType
import com.seldevex.libs.adapter.CellView
import delegate.CellDelegate
import listener.ItemClickListener

/**
 * A cell type made of lambdas, for lists with one kind of item: [makeView] builds the item view in the list (by
 * default [layoutId] inflated), [makeCell] the holder over it. It shows every item.
 */
class LambdaCellType(
    override val layoutId: Int,
    private val makeView: ((ViewGroup) -> View)?,
    private val makeCell: (View) -> CellView<*>,
) : CellType() {

    override fun createCellView(view: View): CellView<*> = makeCell(view)

    override fun createDelegate(): CellDelegate = CellDelegate { true }

    override fun createView(parent: ViewGroup): View = makeView?.invoke(parent) ?: super.createView(parent)
}

private fun clickListenerOf(listener: ((View, Int, Any?) -> Any?)?): ItemClickListener? =
    listener?.let { ItemClickListener { view, position, item -> it(view, position, item) } }

/** Registers a cell whose item view [createView] builds and whose holder [createCell] makes over it. */
fun CellAdapterModel.register(createView: (ViewGroup) -> View, createCell: (View) -> CellView<*>) =
    register(LambdaCellType(0, createView, createCell))

/** Registers a cell of layout [layoutId] whose holder [createCell] makes, told of clicks by [listener]. */
fun CellAdapterModel.register(layoutId: Int, createCell: (View) -> CellView<*>, listener: ((View, Int, Any?) -> Any?)? = null) =
    register(LambdaCellType(layoutId, null, createCell), clickListenerOf(listener))

fun CellAdapterModel.addCell(layoutId: Int, createCell: (View) -> CellView<*>, listener: ((View, Int, Any?) -> Any?)? = null) =
    register(layoutId, createCell, listener)

/** The same registration with the holder's lambda first. */
@JvmName("registerCellFirst")
fun CellAdapterModel.register(createCell: (View) -> CellView<*>, createView: (ViewGroup) -> View) =
    register(LambdaCellType(0, createView, createCell))
