package app.ui.cell

import androidx.appcompat.widget.AppCompatTextView
import android.view.View
import com.seldevex.v.databinding.ActivityAllTravelDetailsOfMapviewLayoutBinding
import com.seldevex.v.databinding.PopupCreateContentLayoutBinding
import com.seldevex.v.ui.details.TripAllMapPreviewActivity

/**
 * Views and getters of screens under the names DebouncedClickListener uses for them.
 */

/** The trip map preview's view binding (its `binding` property, by getter name). */
fun TripAllMapPreviewActivity.getBinding(): ActivityAllTravelDetailsOfMapviewLayoutBinding = binding

/**
 * The route way label over the trip map ("路线:" + route name): the layout's text view with id
 * 0x7f0a0439, which sorts between mapView and toolbar.
 */
val ActivityAllTravelDetailsOfMapviewLayoutBinding.routeWayText: AppCompatTextView get() = textView

/** The create menu popup's content: the layout's root, which holds the menu entries. */
val PopupCreateContentLayoutBinding.contentLayout: View get() = root
