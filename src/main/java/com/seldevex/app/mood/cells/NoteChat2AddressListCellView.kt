/*
 * Binds one StayTimeInfo into a list row with start and end text, a stay duration, a timeline
 * marker and an optional thumbnail. The constructor first resolves every required child view into
 * a binding, then registers the row root with setClickListeners. bindItem reads the adapter's
 * current item count at bind time, so the trailing space and the timeline marker style depend on
 * both the position and the list size. Those values stay as set until the row is bound again, so
 * they go stale if the count changes without a rebind.
 */
package com.seldevex.app.mood.cells

import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.nearby.FootprintImageClickListener
import com.bumptech.glide.Glide
import com.seldevex.android.base.views.ShapeableSquareImageView
import com.seldevex.android.base.views.TimelineView
import com.seldevex.app.mood.databinding.ItemNote2AddressListCellViewBinding
import com.seldevex.libs.adapter.CellView
import app.glide.GlideRequests
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import app.mood.flow.StayTimeInfo
import app.ui.outline.setGone
import app.ui.outline.setVisible
import app.ui.outline.setVisibleWithAnimation

class NoteChat2AddressListCellView(view: View) : CellView<StayTimeInfo>(view) {
    /**
     * Looks up each child in a fixed order and stores the ID being tried in id before each lookup.
     * The first lookup that returns null ends the chain, so the exception below names exactly that
     * view. The root cast to ConstraintLayout fills the first two constructor arguments.
     */
    val binding: ItemNote2AddressListCellViewBinding = run {
        val layout = view as ConstraintLayout
        var id = 2131362535
        val ivImage = ViewBindings.findChildViewById<ShapeableSquareImageView>(view, 2131362535)
        if (ivImage != null) {
            id = 2131362988
            val space = ViewBindings.findChildViewById<Space>(view, 2131362988)
            if (space != null) {
                id = 2131363089
                val timeline = ViewBindings.findChildViewById<TimelineView>(view, 2131363089)
                if (timeline != null) {
                    id = 2131363139
                    val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363139)
                    if (tvAddress != null) {
                        id = 2131363166
                        val tvImageCount = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363166)
                        if (tvImageCount != null) {
                            id = 2131363171
                            val tvStart = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363171)
                            if (tvStart != null) {
                                id = 2131363245
                                val tvStayTime = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363245)
                                if (tvStayTime != null) {
                                    return@run ItemNote2AddressListCellViewBinding(
                                        layout, layout, ivImage, space, timeline,
                                        tvAddress, tvImageCount, tvStart, tvStayTime
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's ID, and
        // getResourceName turns it into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    init {
        // Placed after binding because property initializers and init blocks run in declaration
        // order, so binding.root exists by now.
        setClickListeners(binding.root)
    }

    /**
     * The end value goes into tvAddress and start into tvStart. The thumbnail's visibility follows
     * markers, while loading an image and setting the click listener follow points.
     */
    override fun bindItem(position: Int, item: StayTimeInfo) {
        val b = binding
        val end = item.end
        b.tvAddress.text = end
        val start = item.start
        b.tvStart.text = start

        val markers = item.markers
        if(markers.isNotEmpty()){
            b.ivImage.setVisibleWithAnimation(true)
        }else{
            b.ivImage.setVisibleWithAnimation(false)
        }
        // Shows the space under every row except the last; with 4 items, positions 0 to 2 show it
        // and position 3 hides it.
        b.space.setVisibleWithAnimation(position != adapter.itemCount - 1)
        val stayTime = item.stayTime
        // Adds the 停留: label only when a duration exists, so an empty stayTime leaves the text
        // blank rather than showing the bare label.
        b.tvStayTime.text = if (stayTime.length > 0) "停留:$stayTime" else ""

        val count = adapter.itemCount
        // 1: 第一项, 2: 最后一项, 3: 仅有一项
        val position = when {
            count == 1 -> 3
            position == 0 -> 1
            position == count - 1 -> 2
            else -> 0
        }
        b.timeline.setMarkerStyle(position)

        val points = item.points
        if (points.isNotEmpty()) {
            // The first marker's image URL is loaded as a bitmap, center-cropped and sized to 140
            // by 140 pixels, using the default placeholder and error images.
            val first = markers.first()
            (Glide.with(itemView.context) as GlideRequests).asBitmap()
                .useDefaultPlaceholder()
                .useDefaultError()
                .transform(CenterCropTransform())
                .override(140, 140)
                .load(first.image.url)
                .into(b.ivImage)

            // The badge counts points beyond the one shown: 3 points give +2, and a single point
            // hides the badge.
            if (points.size > 1) {
                b.tvImageCount.setVisible()
                b.tvImageCount.text = "+${points.size - 1}"
            } else {
                b.tvImageCount.setGone()
            }
            // Android keeps one click listener per view, so this replaces the one from an earlier
            // bind with one built from the shown marker and this item.
            b.ivImage.setOnClickListener(FootprintImageClickListener(first, item))
        }
    }


    /**
     * Every payload is ignored, so nothing in the row changes through this path.
     */
    override fun bindPayloads(payloads: List<Any>, item: StayTimeInfo) = Unit
}
