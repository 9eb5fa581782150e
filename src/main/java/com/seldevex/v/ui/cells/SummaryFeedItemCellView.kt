/*
 * Shows one entry of a trip tips summary, with a days label and content text. The init block
 * checks for the child views by ID, builds the binding and attaches a click listener to the row. A
 * full bind sets both texts, and a payload bind refreshes only the content.
 */
package com.seldevex.v.ui.cells

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.schedule.click.SummaryFeedItemClickListener
import com.seldevex.v.databinding.ItemTripTipsSummaryBinding
import com.seldevex.v.ui.details.SummaryFeedItem

class SummaryFeedItemCellView(view: View) : BaseCellView<SummaryFeedItem>(view) {

    val binding: ItemTripTipsSummaryBinding

    init {
        // Fails like a generated view binding when a child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The icon is only required to be present; the binding does not keep it
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362519) ?: missingView(2131362519)
        val daysText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363061)
            ?: missingView(2131363061)
        val contentText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363163)
            ?: missingView(2131363163)
        // The binding keeps the FrameLayout root and the two text views.
        binding = ItemTripTipsSummaryBinding(view as FrameLayout, daysText, contentText)
        // The whole row uses listener index 0.
        itemView.setOnClickListener(SummaryFeedItemClickListener(this, 0))
    }

    override fun bindItem(position: Int, data: SummaryFeedItem) {
        binding.daysText.text = data.days
        binding.contentText.text = data.content
    }

    override fun bindPayloads(payloads: MutableList<Any>, data: SummaryFeedItem) {
        // A payload bind with any payload rewrites only the content text and leaves the days text
        // as it was. With an empty list it changes nothing.
        if (payloads.isNotEmpty()) {
            binding.contentText.text = data.content
        }
    }
}
