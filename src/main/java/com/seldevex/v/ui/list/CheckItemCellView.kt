package com.seldevex.v.ui.list

import android.view.View
import app.map.menu.ClickHandler
import com.blankj.utilcode.util.ActivityUtils
import cells.CellAdapterModel
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.ui.list.cells.ItemPageCellView
import com.seldevex.v.utils.ObservableList
import listener.ItemClickListener

/** The checklist screen's category cell: [ItemPageCellView] over [activity]'s view model, its items toggling [selected]. */
fun CheckItemCellView(view: View, selected: ObservableList<Any>, activity: TodoCheckListActivity): CellView<*> =
    ItemPageCellView(view, selected, activity.viewModel)

/**
 * Registers the checklist screen's category cell (layout item_page_list_view); a click in a cell passes its item to
 * [onClick], then to the screen's category handler (ClickHandler kind 5), whose add button names that category for
 * the input box.
 */
fun CellAdapterModel.registerCellFactory(createCell: (View) -> CellView<*>, onClick: (Any?) -> Unit) =
    register(R.layout.item_page_list_view, createCell, ItemClickListener { view, position, item ->
        onClick(item)
        (ActivityUtils.getActivityByContext(view.context) as? TodoCheckListActivity)?.let {
            ClickHandler(it.binding, it, 5).invoke(view, position, item)
        }
    })
