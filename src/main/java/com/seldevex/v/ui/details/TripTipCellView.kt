package com.seldevex.v.ui.details

import android.view.View
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.libs.adapter.CellView
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.databinding.ItemCityLayout2Binding

/**
 * Written from its caller, the guide editor's tips list (CreateOrEditTripTipsFragment, layout item_city_layout2):
 * a place of the selected day (its address) or a suggested place (its name). A tap goes to the list's click
 * listener.
 */
class TripTipCellView(view: View) : CellView<Any>(view) {
    val binding: ItemCityLayout2Binding = ItemCityLayout2Binding.bind(view)

    init {
        setClickListeners(itemView)
    }

    override fun bindItem(position: Int, data: Any) {
        binding.tvCity.text = when (data) {
            is ScheduleDestEntity -> data.address
            is PoiInfoItem -> data.name
            else -> ""
        }
    }
}
