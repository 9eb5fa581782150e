package popupext

import androidx.recyclerview.widget.RecyclerView
import popup.TriangleTextPopupWindow

/**
 * Written from its caller (CreateOrEditTripTipsFragment): builds the loading placeholder for this list,
 * [itemCount] rows of [layoutResId]; the list keeps its own adapter until the caller shows the placeholder.
 */
fun RecyclerView.createTipsPopup(layoutResId: Int, itemCount: Int): TriangleTextPopupWindow =
    TriangleTextPopupWindow(this, layoutResId, itemCount)
