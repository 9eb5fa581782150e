package picker

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellType
import com.seldevex.lib.picker.PickContainerView
import com.seldevex.libs.adapter.CellView
import delegate.CellDelegate

// The two cell types of a picture strip (PickContainerView), written from their caller,
// PopupContentInput: a picked picture and the "add" cell after them, both [size] px square. A tap
// on either cell goes to the listener it is registered with.

/** A picked picture ([ImageBean]) with its delete button. */
class MediaCellFactory(private val container: PickContainerView, private val size: Int) : CellType() {
    override val layoutId: Int = com.seldevex.app.R.layout.item_pick_image_view

    override fun createCellView(view: View): CellView<*> =
        container.MediaCellView(view, size).apply { setClickListeners(view) }

    override fun createDelegate(): CellDelegate = CellDelegate { it is ImageBean }
}

/** The "add" cell ([PickerPlaceholderItem]): a plus icon. */
class PlaceholderCellFactory(private val container: PickContainerView, private val size: Int) : CellType() {
    override val layoutId: Int = 0

    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER
        setImageResource(com.seldevex.app.R.drawable.ic_add)
    }

    override fun createCellView(view: View): CellView<*> =
        PickContainerView.PickSelectCellView(view).apply { setClickListeners(view) }

    override fun createDelegate(): CellDelegate = CellDelegate { it is PickerPlaceholderItem }
}
