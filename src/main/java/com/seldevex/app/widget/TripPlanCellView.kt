/*
 * List cell that binds a trip plan to its item layout. It shows the plan name and a localized date
 * range with year, and reports taps through dispatchItemClick.
 */
package com.seldevex.app.widget

import android.text.format.DateUtils
import android.view.View
import com.seldevex.app.widget.databinding.TripPlanWidgetItemViewBinding
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.libs.adapter.CellView

class TripPlanCellView(view: View) : CellView<TripPlanWithTips>(view) {

    /**
     * The listener is attached once and reads the adapter position and item at tap time, so
     * recycled cells report the row they currently show.
     */
    private val binding = TripPlanWidgetItemViewBinding.bind(view).apply {
        itemView.setOnClickListener {
            dispatchItemClick(it, absoluteAdapterPosition, getItem(absoluteAdapterPosition))
        }
    }

    override fun bindItem(position: Int, data: TripPlanWithTips) {

        binding.nameText.text = data.tripPlan.name
        // startTime and endTime are passed as epoch milliseconds. The flags ask for dates with the
        // year, so the range is formatted without a time of day.
        val date = DateUtils.formatDateRange(
            itemView.context, data.tripPlan.startTime, data.tripPlan.endTime,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
        binding.dateText.text = date
    }
}
