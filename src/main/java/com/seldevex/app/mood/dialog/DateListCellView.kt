/*
 * Shows one date string per list row and colors the row that the shared SelectionHand holds as
 * selected. A click passes the row's position to that hand, and each bind compares the hand's
 * selectPosition with the row position to choose the text color.
 */
package com.seldevex.app.mood.dialog

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.R
import com.seldevex.app.mood.databinding.MoodItemDateTextViewBinding
import com.seldevex.libs.adapter.CellView

@StabilityInferred(parameters = 0)
class DateListCellView(
    itemView: View,
    private val selected: SelectionHand<*>
) : CellView<String>(itemView) {

    @Suppress("UNCHECKED_CAST") val selectionHand: SelectionHand<Any?> get() = selected as SelectionHand<Any?>
    private val binding = MoodItemDateTextViewBinding.bind(itemView as AppCompatTextView)
    private val unselectedColor by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(itemView.context, R.color.text_color)
    }

    init {
        itemView.setOnClickListener {
            selected.selectedOrUnSelected(position)
        }
    }

    override fun bindItem(position: Int, data: String) {
        // Each hyphen becomes a line break, so "a-b-c" shows as three lines.
        val world = data.replace("-", "\n")
        binding.dateText.text = world
        // Only the row equal to selectPosition turns white. Every other row gets text_color, which
        // is looked up once on first use.
        val color = if(selected.selectPosition == position) {
            Color.WHITE
        }else{
            unselectedColor
        }
        binding.dateText.setTextColor(color)
    }
}
