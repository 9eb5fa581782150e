package com.seldevex.v.ui.road.cells

import android.view.View
import app.ui.widgets.ThrottledClickListener
import com.seldevex.libs.adapter.CellView
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.databinding.ItemCityLayout2Binding

/**
 * One place suggested by the road book's search (layout item_city_layout2): its name. A tap goes to the list's
 * click listener through ThrottledClickListener (kind 1).
 */
class RoadBookPoiCellView(view: View) : CellView<PoiInfoItem>(view) {
    val binding: ItemCityLayout2Binding = ItemCityLayout2Binding.bind(view)

    init {
        itemView.setOnClickListener(ThrottledClickListener(this, 1))
    }

    override fun bindItem(position: Int, data: PoiInfoItem) {
        binding.tvCity.text = data.name
    }
}
