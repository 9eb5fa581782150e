/*
 * Shows a schedule destination inside a slide layout, with its cover image, address, to-do badge
 * and budget. The init block finds each child view, builds the binding, attaches click listeners
 * and hands slide state changes to the ScheduleDelegate. bindItem then fills the views from a
 * ScheduleDestination. Payload updates are ignored, so a change shows only after a full bind.
 */
package com.seldevex.v.ui.cells

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.schedule.click.ScheduleDestinationClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.seldevex.android.base.views.slide.SlideLayout
import com.seldevex.v.databinding.TravelDestinationItemViewBinding
import com.seldevex.v.ui.details.ScheduleDestination
import schedule.ScheduleDelegate
import coil.load
import app.ui.outline.setGone
import app.ui.outline.setVisible
import app.ui.outline.setVisibleWithAnimation

class ScheduleDestinationCellView(view: View, listener: ScheduleDelegate) :
    BaseCellView<ScheduleDestination>(view) {
    val binding: TravelDestinationItemViewBinding

    init {
        // Fails like a generated view binding when a child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, 2131361964)
            ?: missingView(2131361964)
        val agencies = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362047)
            ?: missingView(2131362047)
        // The root must be a SlideLayout, and it fills both the root and the slide field of the
        // binding.
        val slideLayout = view as SlideLayout
        val coverImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362622)
            ?: missingView(2131362622)
        val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363139)
            ?: missingView(2131363139)
        val detailText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363149)
            ?: missingView(2131363149)
        val addTodo = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363205)
            ?: missingView(2131363205)
        val delete = ViewBindings.findChildViewById<MaterialButton>(view, 2131363327)
            ?: missingView(2131363327)
        val noteText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363382)
            ?: missingView(2131363382)
        // The arguments follow the binding constructor's parameter order, so the same view types
        // in a different order would bind to the wrong fields.
        binding = TravelDestinationItemViewBinding(
            slideLayout, cardView, agencies, slideLayout, coverImage,
            nameText, detailText, addTodo, delete, noteText
        )

        // Each control gets its own ScheduleDestinationClickListener with a different index, 0 to
        // 3, and each listener holds this cell.
        addTodo.setOnClickListener(ScheduleDestinationClickListener(this, 0))
        cardView.setOnClickListener(ScheduleDestinationClickListener(this, 1))

        delete.setOnClickListener(ScheduleDestinationClickListener(this, 2))
        agencies.setOnClickListener(ScheduleDestinationClickListener(this, 3))

        // Puts the slide layout in its closed state before any item is bound.
        slideLayout.setOpened(false, true)

        // Slide state changes go to the delegate passed to the constructor.
        slideLayout.onStateChangeListener = listener
    }

    override fun bindItem(position: Int, data: ScheduleDestination) {
        binding.textView2.text = data.address
        binding.textView3.text = data.addressByLocation
        val cover = data.cover
        // An image loads only when a cover is set. Otherwise the view is cleared.
        if (!cover.isNullOrEmpty()) {
            binding.imageView4.load(data.cover)
        } else {
            // The cast to String? chooses the string overload of load for the null request.
            binding.imageView4.load(null as String?)
        }

        // The badge is shown only for a positive count, but its text is always set. A count of 0
        // hides it, and a count of 3 shows "3".
        binding.badgeView.setVisibleWithAnimation(data.todoCount > 0)
        binding.badgeView.text = data.todoCount.toString()
        //设置预算
        binding.priceText.apply {
            // A null or empty price hides the view and blanks its text. A price of "120" shows
            // "预算: ¥120".
            if (data.price.isNullOrEmpty()) {
                setGone()
                text = ""
            } else {
                setVisible()
                text = "预算: ¥${data.price}"
            }
        }

    }

    override fun bindPayloads(
        payloads: MutableList<Any>,
        data: ScheduleDestination,
    ) {
        // Payload updates leave this cell unchanged
    }

}
