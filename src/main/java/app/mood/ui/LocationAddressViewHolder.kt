/*
 * Binds one PoiInfoItem row in a location picker list. The version decides which binding class and
 * click listener are used, though both read the same view ids. The init block finds the image
 * button and two text views by id, throws NullPointerException naming the resource if any is
 * missing, and wraps the views in a binding. bindItem fills in the name and a line with the
 * distance and address, worked out from the optional current location. It then animates the icon's
 * visibility depending on whether the item equals the selection held by selectionHand.
 */
package app.mood.ui

import app.playservices.AppUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.collectors.DebouncedClickListener2
import app.ui.cell.LocationAddressSelectClickListener as ViewHolderClickListener
import formatting.BoxingHelper
import com.blankj.utilcode.util.NumberUtils
import app.ui.outline.setVisibleWithAnimation
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.R
import com.seldevex.app.mood.databinding.MoodLocationAddressCellViewBinding
import com.seldevex.libs.adapter.CellView
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.databinding.LocationAddressCellViewBinding

class LocationAddressViewHolder(
    view: View,
    val location: LocationPoint?,
    val selectionHand: SelectionHand<*>,
    val version: Int
) : CellView<Any?>(view) {

    /**
     * Holds one of two binding classes, and bindItem casts it back according to version.
     */
    val binding: ViewBinding

    init {

        // Version 1 uses LocationAddressCellViewBinding with ViewHolderClickListener. Every other
        // version uses MoodLocationAddressCellViewBinding with DebouncedClickListener2.
        if (version == 1) {
            // The lookup fails fast, so a missing id throws with its resource name instead of
            // leaving a null view for bindItem.
            val imageView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.location_address_cell_img_btn)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.location_address_cell_img_btn)
                        )
                    )
            val firstTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.location_address_cell_name_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.location_address_cell_name_view)
                        )
                    )
            val secondTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.location_address_cell_address_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.location_address_cell_address_view)
                        )
                    )

            // The root view must be a FrameLayout, or this cast throws ClassCastException.
            val binding2 = LocationAddressCellViewBinding(
                view as FrameLayout, imageView, firstTextView, secondTextView
            )
            binding = binding2

            itemView.setOnClickListener(ViewHolderClickListener(this))
        } else {
            // Same three lookups as the version 1 branch, with the same failure on a missing id.
            val imageView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.location_address_cell_img_btn)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.location_address_cell_img_btn)
                        )
                    )
            val firstTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.location_address_cell_name_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.location_address_cell_name_view)
                        )
                    )
            val secondTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.location_address_cell_address_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.location_address_cell_address_view)
                        )
                    )

            // This binding is the one bindItem's version 0 branch casts to.
            binding = MoodLocationAddressCellViewBinding(
                view as FrameLayout, imageView, firstTextView, secondTextView
            )

            itemView.setOnClickListener(DebouncedClickListener2(this, 15))
        }

    }

    override fun bindItem(position: Int, item: Any?) {

        // The item must be a PoiInfoItem, and null or any other type throws at this cast.
        val item1 = item as PoiInfoItem
        // With no current location the distance is 0f, so the row shows a zero distance before the
        // address.
        val distance = if (location != null) {
            AppUtils.calculateDistance(location.latitude, location.longitude, item1.latitude, item1.longitude)
        } else 0f

        when (version) {
            0 -> {
                // After this cast, binding is smart-cast within the branch. If it holds the other
                // binding class, ClassCastException is thrown here.
                binding as MoodLocationAddressCellViewBinding
                binding.nameView.text = item1.name

                // The distance is formatted by NumberUtils, parsed back to a Double and rendered
                // by formatDistance. That text is followed by 内, a bar and the address.
                binding.addressView.text = "${
                    BoxingHelper.formatDistance(NumberUtils.format(distance, 1, 0, true).toDouble())
                }内 | ${item1.address}"

                // selectData is compared with equals. Each bind checks it again, so a row's icon
                // changes only when that row is bound again.
                binding.iconView.setVisibleWithAnimation(selectionHand.selectData == item1)

            }

            else -> {
                // Covers every version other than 0, and expects the
                // LocationAddressCellViewBinding that init creates for version 1.
                binding as LocationAddressCellViewBinding
                binding.nameView.text = item1.name

                binding.addressView.text = "${
                    BoxingHelper.formatDistance(NumberUtils.format(distance, 1, 0, true).toDouble())
                }内 | ${item1.address}"

                binding.iconView.setVisibleWithAnimation(selectionHand.selectData == item1)
            }
        }
    }
}
