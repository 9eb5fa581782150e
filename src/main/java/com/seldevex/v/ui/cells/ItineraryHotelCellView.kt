/*
 * Binds a hotel itinerary entry: name line, address line and start date with weekday. The fragment
 * passed in is used only by the row's navigation menu listener.
 */
package com.seldevex.v.ui.cells

import android.view.View
import androidx.fragment.app.Fragment
import app.collectors.HotelNavigationMenuClickListener
import app.collectors.DebouncedClickListener2
import com.seldevex.v.databinding.ItineraryHotelItemViewBinding
import com.seldevex.v.ui.details.ScheduleHotel
import app.textlayout.DateUtils2
import app.bookmark.model.ItineraryItem
import java.text.ParseException

class ItineraryHotelCellView(view: View, childFragment: Fragment) : BaseCellView<ItineraryItem>(view) {
    private val binding = ItineraryHotelItemViewBinding.bind(view)

    init {
        itemView.setOnClickListener(HotelNavigationMenuClickListener(this, childFragment))
        // A row tap goes to the navigation menu listener, while the address text has its own
        // debounced listener with code 23.
        binding.addressText.setOnClickListener(DebouncedClickListener2(this, 23))
    }


    override fun bindItem(position: Int, item: ItineraryItem) {
        val hotelItem = item.data as ScheduleHotel
        binding.run {
            // The name view shows the address field, and the address view shows addressByLocation.
            hotelName.text = hotelItem.address
            addressText.text = hotelItem.addressByLocation
            // startDate is parsed with DEFAULT_FORMAT; the weekday appended to the date comes
            // from it.
            val parsedDate = try {
                DateUtils2.DEFAULT_FORMAT.parse(hotelItem.startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            // Falls back to the unparsed start date, without a weekday, when parsing failed.
            dateText.text = if (parsedDate != null) "${hotelItem.startDate} ${
                DateUtils2.week(parsedDate)
            }" else hotelItem.startDate
        }
    }
}
