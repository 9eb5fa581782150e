/*
 * Binds a flight itinerary entry: flight number, cities and airport codes, flight duration, and
 * departure date with weekday. The ItineraryItem's data is cast to ScheduleFlight. Its start and
 * end time strings become TimeSpan values for the duration, and its start date is parsed only to
 * add the weekday.
 */
package com.seldevex.v.ui.cells

import android.view.View
import app.collectors.DebouncedClickListener2
import com.seldevex.v.databinding.ItineraryFlightTicketsViewBinding
import com.seldevex.v.ui.details.ScheduleFlight
import app.textlayout.DateUtils2
import app.bookmark.model.ItineraryItem
import java.text.ParseException
import app.ui.outline.TimeSpan

class ItineraryFlightCellView(view: View) : BaseCellView<ItineraryItem>(view) {

    private val binding = ItineraryFlightTicketsViewBinding.bind(view)

    init {
        // The whole row uses the debounced listener with code 22; the hotel address text and the
        // train row use 23 and 24.
        itemView.setOnClickListener(DebouncedClickListener2(this, 22))
    }

    override fun bindItem(position: Int, item: ItineraryItem) {


        // Throws ClassCastException if the item's data is not a ScheduleFlight.
        val flightDetailsVO = item.data as ScheduleFlight
        binding.run {
            flightNo.text = flightDetailsVO.flightNumber + " " + flightDetailsVO.broading
            dep.text = flightDetailsVO.startCityName
            arr.text = flightDetailsVO.endCityName

            depCode.text = flightDetailsVO.startAddress
            arrCode.text = flightDetailsVO.endAddress

            val span1 = TimeSpan(flightDetailsVO.startTime)
            val span2 = TimeSpan(flightDetailsVO.endTime)
            val diff = span2.diff(span1);
            // Index 2 fills the hours slot and index 1 the minutes slot, e.g. 2 and 30 give
            // "2时30分", while with index 1 at 0 the text is "2小时".
            if (diff.get(1) != 0){
                val minutes = "${diff.get(2)}时${diff.get(1)}分"
                duration.text = minutes
            }else{
                val minutes = "${diff.get(2)}小时"
                duration.text = minutes
            }

            // startDate is parsed with DEFAULT_FORMAT, because the weekday added below comes from
            // the parsed date.
            val parsedDate = try {
                DateUtils2.DEFAULT_FORMAT.parse(flightDetailsVO.startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            // Shown as the start date followed by its weekday, or the start date alone if it did not parse.
            val startDateText = if (parsedDate != null) "${flightDetailsVO.startDate} ${DateUtils2.week(parsedDate)}" else "${flightDetailsVO.startDate}"
            date.text = startDateText
            // The same raw start time string also feeds the duration computed above.
            time.text = flightDetailsVO.startTime
        }
    }
}
