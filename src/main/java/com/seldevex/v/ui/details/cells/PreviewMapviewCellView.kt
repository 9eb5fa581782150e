/*
 * Binds a map preview row: it links the map container to the outer scroll view, rounds the map's
 * corners and starts the map each time the row is bound.
 */
package com.seldevex.v.ui.details.cells

import android.view.View
import androidx.core.widget.NestedScrollView
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.TriptipsChildItemMapviewBinding
import dimens.dp
import app.travel.schedule.MapItem
import app.mood.callbacks.DispatchingLambda
import app.ui.outline.RoundRectOutlineProvider

class PreviewMapviewCellView(view: View, val nestedScrollView: NestedScrollView) :
    CellView<MapItem>(view) {
    val binding = TriptipsChildItemMapviewBinding.bind(itemView)

    override fun bindItem(position: Int, item: MapItem) {
        with(binding) {
            mapContainer.setNestedScrollView(nestedScrollView)
            mapView.apply {
                clipToOutline = true
                setOutlineProvider(RoundRectOutlineProvider(16f.dp))
                // Called with no saved state, and again on every bind of this row.
                onCreateMap(null)
                setOnMapLoadedListener { DispatchingLambda(this@PreviewMapviewCellView, item, 25).invoke() }
            }
        }
    }

    companion object {
        /**
         * View type id this cell is registered under.
         */
        const val VIEW_TYPE = 0
    }
}
