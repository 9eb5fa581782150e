/*
 * A page cell that shows one ItemList as a tinted title over a nested list of its check items. The
 * nested list is set up once per cell with a CellFactory sharing the outer selection list, and
 * each bind replaces its rows with the item's non-null checks. Swiping a row removes that check
 * from the shared list and through the view model, while the image and button taps forward the
 * whole ItemList.
 */
package com.seldevex.v.ui.list.cells

import app.cells.CellFactory
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import cells.recyclerViewHelper
import app.checklist.ItemList
import app.ui2.attachItemGestures
import app.ui2.replaceAdapterItems
import recycler.setLinearLayoutManager
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ItemPageListViewBinding
import com.seldevex.v.ui.list.CheckListViewModel
import com.seldevex.v.utils.ObservableList

class ItemPageCellView(
    view: View,
    list: ObservableList<Any>,
    val viewModel: CheckListViewModel
) : CellView<ItemList>(view) {

    val binding = ItemPageListViewBinding.bind(view)

    init {
        binding.recyclerView.setLinearLayoutManager()

        val helper = binding.recyclerView.recyclerViewHelper()
        helper.register(CellFactory(list, 13))
        binding.recyclerView.adapter = SimpleCellDelegateAdapter(helper)

        // Swiping a check item removes it from this list
        binding.recyclerView.attachItemGestures(
            ContextCompat.getColor(binding.recyclerView.context, R.color.wc_ff4141)
        ) { position ->
            val checkItem = getItem(absoluteAdapterPosition)?.checks?.toList()?.getOrNull(position)
            // The swiped index is looked up in the checks of this cell's current item; a missing
            // item or an out-of-range index does nothing.
            if (checkItem != null) {
                list.remove(checkItem)
                viewModel.removeCheckItem(checkItem)
            }
        }

        binding.imageView.setOnClickListener {
            dispatchItemClick(it, absoluteAdapterPosition, getItem(absoluteAdapterPosition))
        }

        // Both taps send the same item, so a listener tells them apart by the clicked view.
        binding.button.setOnClickListener {
            dispatchItemClick(it, absoluteAdapterPosition, getItem(absoluteAdapterPosition))
        }
    }

    override fun bindItem(position: Int, item: ItemList) {
        binding.titleView.text = item.cat
        binding.titleView.backgroundTintList = ColorStateList.valueOf(item.color)
        binding.recyclerView.replaceAdapterItems(ArrayList<Any>(item.checks.filterNotNull()))
    }

    companion object {

        const val VIEW_TYPE = 0
    }
}
