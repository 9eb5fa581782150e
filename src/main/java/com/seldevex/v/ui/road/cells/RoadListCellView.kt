package com.seldevex.v.ui.road.cells

import android.view.View
import android.widget.TextView
import com.seldevex.datasource.local.entities.RoadBookEntity
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R

/**
 * One road book of the drawer's list (layout road_list_item_view): its title; a tap goes to the list's listener.
 */
class RoadListCellView(view: View) : CellView<RoadBookEntity>(view) {
    init {
        itemView.setOnClickListener { dispatchItemClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition)) }
    }

    override fun bindItem(position: Int, entity: RoadBookEntity) {
        itemView.findViewById<TextView>(R.id.titleText)!!.text = entity.title
    }
}
