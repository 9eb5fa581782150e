/*
 * Binds one itinerary destination into an address row. It sets the address texts, a timeline whose
 * line type depends on the row's place in the list, an optional price, and a marker colour picked
 * by index. It also attaches ScheduleDestClickListener with kind 0 to the whole row and kind 1 to
 * the location view.
 */
package app.ui.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.outline.setGone
import app.ui.outline.setVisible
import app.callbacks.RouteColors
import com.seldevex.android.base.views.TimelineView
import com.seldevex.v.databinding.ItineraryAddressItemViewBinding
import com.seldevex.v.ui.cells.BaseCellView
import com.seldevex.datasource.local.entities.ScheduleDestEntity

/**
 * [代码逻辑说明]
 * 地址列表子项逻辑：展示详细地址、地址标签以及单项价格。
 */
class ItineraryAddressViewHolder(view: View, childFragment: Fragment) :
  BaseCellView<ScheduleDestEntity>(view) {
  val fragment: Fragment = childFragment
  val binding = ItineraryAddressItemViewBinding.bind(view)

  override fun bindItem(index: Int, data: ScheduleDestEntity) {
    binding.address.text = data.address

    binding.addressByLocation.text = data.addressByLocation

    // The count is read on every bind, so the first and last rows are worked out from the
    // adapter's current size. With 3 items, index 0 gives 1, index 1 gives 0 and index 2 gives 2.
    val itemCount = adapter.itemCount

    // 3：仅一项，1：首项，2：末项，0：中间项
    val closureType = if (itemCount == 1) {
      3
    } else {
      when (index) {
        0 -> 1
        itemCount - 1 -> 2
        else -> 0
      }
    }

    val timelineView: TimelineView = binding.timelineView
    timelineView.setLineType(closureType)

    if (data.price.isNullOrEmpty()) {
      binding.price.setGone()
      // The text is cleared while the view is hidden, so a recycled row shows no old price.
      binding.price.text = ""
    } else {
      binding.price.setVisible()
      binding.price.text = itemView.context.resources
        .getString(2132017660, data.price)
    }

    timelineView.setMarkerColor(RouteColors.colorAt(index))

    // New listeners are created on every bind, so each one holds this bind's data.
    binding.root.setOnClickListener(
      ScheduleDestClickListener(data, this, 0)
    )
    binding.location.setOnClickListener(
      ScheduleDestClickListener(data, this, 1)
    )
  }
}
