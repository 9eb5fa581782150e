/*
 * Renders one day chip with its "DAY n" label and marks it selected when its position matches the
 * shared SelectionHand. A tap stores the cell's adapter position in that hand and redraws every
 * row, so the previously selected chip loses its highlight.
 */
package com.seldevex.v.ui.details

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.seldevex.android.base.SelectionHand
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemDaysBinding

@StabilityInferred(parameters = 0)
class DayFlagsCellView(
    itemView: View,
    val selectionHand: SelectionHand<*>
) : CellView<HeaderFeedItem>(itemView) {
  private val binding = ItemDaysBinding.bind(itemView)

  init {
    itemView.setOnClickListener {
      // If the cell is not bound, bindingAdapterPosition is RecyclerView.NO_POSITION (-1), and
      // then no chip matches the selection.
      selectionHand.selectPosition = bindingAdapterPosition
      bindingAdapter?.notifyDataSetChanged()
    }
  }

  override fun bindItem(position: Int, item: HeaderFeedItem) {
    binding.apply {
      // Selection is stored by position, not by item, so inserting or removing days shifts which
      // day appears highlighted.
      val isSelected = selectionHand.selectPosition == position
      ivNumber.isSelected = isSelected
      tvNumber.isSelected = isSelected
      tvNumber.text = "DAY ${item.day} "
    }
  }
}
