package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seldevex.libs.adapter.CellView
import delegate.CellDelegate

/**
 * One kind of cell in a [com.seldevex.libs.adapter.SimpleCellDelegateAdapter] list: the layout it inflates, the
 * holder it builds on the inflated view, and the delegate that tells which items it shows. The adapter uses the
 * cell type's hashCode as its view type.
 */
abstract class CellType {
    abstract val layoutId: Int

    abstract fun createCellView(view: View): CellView<*>

    abstract fun createDelegate(): CellDelegate

    /** The item view of a new cell in [parent]: by default [layoutId] inflated. */
    open fun createView(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
