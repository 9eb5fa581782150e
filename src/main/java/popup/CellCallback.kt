package popup

import android.view.View

/**
 * A list cell's click handed on as the clicked view alone: [onClick] gets the view (the picture
 * strip's handlers open the picker for it). [kind] only tells the registrations apart.
 */
class CellCallback(
    private val onClick: (Any?) -> Unit,
    @Suppress("unused") private val kind: Int,
) : (View, Int, Any?) -> Unit {
    override fun invoke(view: View, position: Int, item: Any?) {
        onClick(view)
    }
}
