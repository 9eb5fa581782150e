/*
 * Shows a scheduled hotel from a ScheduleHotel, using the generated binding for its views. Three
 * views get click listeners, and bindItem copies fields into text views.
 */
package com.seldevex.v.ui.cells

import android.view.View
import app.schedule.click.ScheduleHotelClickListener
import com.seldevex.v.databinding.TravelHotelItemViewBinding
import com.seldevex.v.ui.details.ScheduleHotel
import strings.orDefault

class ScheduleHotelCellView(view: View) : BaseCellView<ScheduleHotel>(view) {

    val binding: TravelHotelItemViewBinding = TravelHotelItemViewBinding.bind(view)

    init {
        // The price text, the row and the image view get listener indices 0, 1 and 2.
        binding.priceText.setOnClickListener(ScheduleHotelClickListener(this, 0))
        itemView.setOnClickListener(ScheduleHotelClickListener(this, 1))
        binding.imageView.setOnClickListener(ScheduleHotelClickListener(this, 2))
    }

    override fun bindItem(position: Int, data: ScheduleHotel) {
        binding.nameText.text = data.address
        binding.priceText.text = data.addressByLocation
        // The price goes through orDefault("0") and gets a ¥ prefix.
        binding.addressText.text = "¥${data.price.orDefault("0")}"
        binding.ratingText.text = data.startDate
    }
}
