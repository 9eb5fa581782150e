/*
 * Shows one flight as a list row: bindItem writes the start and end place and time into the row's
 * text views and works out a travel duration from the two times, shown above the date. The
 * constructor gathers the child views into a binding once, so bindItem only sets values. Taps on
 * the row go to dispatchItemClick with the position and item read at that moment.
 */
package com.seldevex.v.ui.edit.cells

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.TrainListItemViewBinding
import java.time.Duration
import java.time.LocalTime
import app.travel.FlightInfo

class FlightItemCellView(itemView: View) : CellView<FlightInfo>(itemView) {

    val binding: TrainListItemViewBinding

    init {
        // Each required child view is looked up; the first missing one aborts with its resource name
        val tvDuration = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363329)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363329))
        val tvEndPlace = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363331)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363331))
        val tvEndTime = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363332)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363332))
        val tvStartPlace = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363374)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363374))
        val tvStartTime = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363376)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363376))
        // The cast requires the row's root view to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        binding = TrainListItemViewBinding(
            itemView as ConstraintLayout,
            tvDuration,
            tvEndPlace,
            tvEndTime,
            tvStartPlace,
            tvStartTime,
        )

        itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound.
            dispatchItemClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(position: Int, data: FlightInfo) {

        binding.tvStartPlace.text = data.startPlace
        binding.tvStartTime.text = data.startTime

        binding.tvEndPlace.text = data.endPlace
        binding.tvEndTime.text = data.endTime


        // LocalTime.parse accepts ISO times such as 08:05 or 08:05:30; any other format throws
        // DateTimeParseException out of bindItem.
        val startTime = LocalTime.parse(data.startTime)
        val endTime = LocalTime.parse(data.endTime)
        // An end earlier than the start counts as the next day: 23:30 to 01:15 gives -22h15m, plus
        // one day is 1h45m, shown as 1小时45分; equal times give 0小时0分.
        val duration = Duration.between(startTime, endTime).let { if (it.isNegative) it.plusDays(1) else it }
        val totalSeconds = duration.seconds
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60

        val hoursText = "${hours}小时"
        val minutesText = "${minutes}分"
        val dateText = "\n${data.date}"

        val durationText = "$hoursText$minutesText$dateText"

        binding.tvDuration.text = durationText
    }
}
