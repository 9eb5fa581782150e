/*
 * Shows one train as a row in a numbered list: bindItem fills in the departure station, the
 * departure and arrival times with their suffixes, the upper-cased train number and a one-based
 * index. The constructor gathers the child views into a binding once. Taps on the row go to
 * dispatchItemClick with the position and item read at tap time.
 */
package com.seldevex.v.ui.edit.cells

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.seldevex.datasource.remote.Train
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.TrainListItemView2Binding
import java.util.Locale

class TrainItemCellView(itemView: View) : CellView<Train>(itemView) {

    val binding: TrainListItemView2Binding

    init {
        // Each required child view is looked up; the first missing one aborts with its resource name
        val tvDepartTime = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363332)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363332))
        val tvIndex = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363349)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363349))
        val tvDepartStation = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363374)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363374))
        val tvArrivalTime = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363376)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363376))
        val tvTrainNum = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363386)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363386))
        // The row's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        binding = TrainListItemView2Binding(
            itemView as ConstraintLayout,
            tvDepartTime,
            tvIndex,
            tvDepartStation,
            tvArrivalTime,
            tvTrainNum,
        )

        itemView.setOnClickListener {
            dispatchItemClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(position: Int, data: Train) {

        binding.tvDepartStation.text = data.departStation
        // An arrival time containing a hyphen leaves the arrival text empty instead of showing it
        // with the suffix.
        if (data.arrivalTime.contains("-")) {
            binding.tvArrivalTime.text = ""
        } else {
            binding.tvArrivalTime.text = "${data.arrivalTime}到"
        }
        // The departure time is always shown with its suffix, even when the arrival is hidden.
        binding.tvDepartTime.text = "${data.departTime}开"

        // Upper-casing follows the device's default locale, so a number like g101 shows as G101.
        binding.tvTrainNum.text = data.trainNum.uppercase(Locale.getDefault())

        // Positions start at 0, so the first row reads 1. and the tenth reads 10.
        binding.tvIndex.text = "${position + 1}."
    }
}
