/*
 * A cell view for UIElement rows whose bindItem does nothing, so the row shows its layout as
 * inflated.
 */
package app.galvedex.cells

import android.view.View
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.libs.adapter.CellView

class UIElementCellView(itemView: View) : CellView<UIElement>(itemView) {

    override fun bindItem(position: Int, data: UIElement) {
    }
}
