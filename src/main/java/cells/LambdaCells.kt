package cells

import android.view.View
import android.view.ViewGroup
import app.adapter.CellType
import com.seldevex.libs.adapter.CellView
import delegate.CellDelegate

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
