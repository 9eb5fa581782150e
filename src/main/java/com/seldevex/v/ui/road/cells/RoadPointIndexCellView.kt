package com.seldevex.v.ui.road.cells

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.ui.widgets.ThrottledClickListener
import com.seldevex.android.base.SelectionHand
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.databinding.MapRoadPointIndexViewBinding

/**
 * One number of the place menu's order list (layout map_road_point_index_view): the place's
 * position, shown one-based, selected when it is the menu's current place. A tap goes to the list's
 * click listener through ThrottledClickListener.
 */
class RoadPointIndexCellView(view: View, private val selectionHand: SelectionHand<*>) : CellView<Any?>(view) {
    val binding: MapRoadPointIndexViewBinding

    init {
        val indexText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.indexText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.indexText))
        binding = MapRoadPointIndexViewBinding(view as FrameLayout, indexText)
        itemView.setOnClickListener(ThrottledClickListener(this, 2))
    }

    override fun bindItem(position: Int, data: Any?) {
        val selected = selectionHand.selectPosition == position
        binding.rootView.isSelected = selected
        binding.indexText.isSelected = selected
        binding.indexText.text = (position + 1).toString()
    }
}
