/*
 * Shows a popup whose content view is a RecyclerView listing the given PoiInfoItem rows in a
 * vertical linear layout with dividers. Tapping a row passes that item to callback and then
 * dismisses the popup. Dismissal clears callback, so a popup shown again reports no picks until
 * callback is set anew.
 */
package com.seldevex.v.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.dispatch.CellViewFactory
import cells.createCellAdapterModel
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import razerdp.basepopup.BasePopupWindow
import app.ui2.addDividerDecoration
import recycler.setLinearLayoutManager

class AirportListPopup(fragment: Fragment, val poiInfoItems: List<PoiInfoItem>) :
    BasePopupWindow(fragment) {

    init {
        setContentView(R.layout.popup_poi_list_layout)
    }

    var callback: ((PoiInfoItem) -> Unit)? = null

    /** The same callback, as the airport sheet's dispatcher sets it. */
    var onAirportSelected: ((Any?) -> Any)? = null
        set(value) {
            field = value
            // Adapts the untyped setter to callback: the picked item goes to the function and its
            // result is dropped, and setting null clears callback too.
            callback = value?.let { pick -> { item: PoiInfoItem -> pick(item); Unit } }
        }

    override fun onViewCreated(contentView: View) {
        val ce = contentView as RecyclerView
        ce.setLinearLayoutManager()
        ce.addDividerDecoration()
        val delegator = createCellAdapterModel(ce)
        delegator.register(CellViewFactory(4)) { _, _, item ->
            item as PoiInfoItem
            callback?.invoke(item)
            dismiss()
        }
        val adapter = SimpleCellDelegateAdapter(delegator)
        ce.adapter = adapter
        adapter.submitList(poiInfoItems)
        adapter.notifyDataSetChanged()
    }

    override fun onDismiss() {
        super.onDismiss()
        callback = null
    }
}
