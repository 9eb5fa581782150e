/*
 * Shows a scheduled train ticket from a ScheduleTrain through the generated binding. The row and
 * its image view get click listeners, and bindItem fills the texts and shows the price only when
 * one is present.
 */
package com.seldevex.v.ui.cells

import android.view.View
import app.schedule.click.ScheduleTrainClickListener
import com.seldevex.v.databinding.TravelTrainTicketsViewBinding
import com.seldevex.v.ui.details.ScheduleTrain
import java.util.Locale
import app.ui.outline.setGone

class ScheduleTrainCellView(view: View) : BaseCellView<ScheduleTrain>(view) {

    val binding: TravelTrainTicketsViewBinding = TravelTrainTicketsViewBinding.bind(view)

    init {
        itemView.setOnClickListener(ScheduleTrainClickListener(this, 0))
        binding.imageView.setOnClickListener(ScheduleTrainClickListener(this, 1))
    }

    override fun bindItem(position: Int, data: ScheduleTrain) {
        // The train number is upper-cased with the device's default locale. A null train number
        // leaves the text null through the safe call.
        binding.priceText.text = data.trainNumber?.uppercase(Locale.getDefault())
        binding.dateText.text = data.startAddress
        binding.departureText.text = data.endAddress
        binding.trainNumberText.text = data.startTime
        binding.arrivalText.text = data.endTime
        binding.seatText.text = data.startDate
        binding.tvPrice.apply {
            // Only the visibility depends on the price. The text is set in both branches, so a
            // price of "300" shows "¥300".
            if (data.price.isNullOrEmpty()) {
                setGone()
            } else {
                visibility = View.VISIBLE
            }
            text = "¥${data.price}"
        }
    }
}
