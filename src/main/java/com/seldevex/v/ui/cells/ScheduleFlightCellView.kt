/*
 * Shows a scheduled flight as a row of text views from a ScheduleFlight. The generated binding
 * finds the views, and the row and the image view each get a click listener.
 */
package com.seldevex.v.ui.cells

import android.view.View
import app.schedule.click.ScheduleFlightClickListener
import com.seldevex.v.databinding.TravelAirTicketsView2Binding
import com.seldevex.v.ui.details.ScheduleFlight

class ScheduleFlightCellView(view: View) : BaseCellView<ScheduleFlight>(view) {
    val binding: TravelAirTicketsView2Binding = TravelAirTicketsView2Binding.bind(view)

    init {
        // The row and the image view use the same listener type with indices 0 and 1.
        itemView.setOnClickListener(ScheduleFlightClickListener(this, 0))
        binding.imageView.setOnClickListener(ScheduleFlightClickListener(this, 1))
    }

    override fun bindItem(position: Int, data: ScheduleFlight) {
        // For example, number "CA1", boarding "T2" and date "06-01" give "CA1 T2 06-01".
        binding.flightCodeText.text = "${data.flightNumber} ${data.broading} ${data.startDate}"
        binding.startAddressText.text = data.startTime
        binding.diverText.text = data.endTime
        binding.endAddressText.text = data.startAddress
        binding.dateText.text = data.endAddress
    }
}
