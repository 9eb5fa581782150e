/*
 * Binds a train itinerary entry: upper-cased train number, stations, departure and arrival times,
 * departure date with weekday, and trip duration. The item's data is cast to ScheduleTrain. The
 * raw start and end time strings are shown as they are and are also turned into TimeSpan values
 * whose difference gives the duration.
 */
package com.seldevex.v.ui.cells

import android.view.View
import app.collectors.DebouncedClickListener2
import com.seldevex.v.databinding.ItineraryTrainTicketsViewBinding
import com.seldevex.v.ui.details.ScheduleTrain
import app.textlayout.DateUtils2
import app.bookmark.model.ItineraryItem
import java.text.ParseException
import java.util.Locale
import app.ui.outline.TimeSpan

class ItineraryTrainCellView(view: View) : BaseCellView<ItineraryItem>(view) {

    private val binding = ItineraryTrainTicketsViewBinding.bind(view)

    init {
        // Debounced row listener with code 24.
        itemView.setOnClickListener(DebouncedClickListener2(this, 24))
    }

    override fun bindItem(position: Int, item: ItineraryItem) {
        val trainDetailsVO = item.data as ScheduleTrain

        binding.run {
            // A null train number leaves the text null; uppercase uses the device's default
            // locale.
            trainNO.text = trainDetailsVO.trainNumber?.uppercase(Locale.getDefault())
            trainDeparture.text = trainDetailsVO.startAddress
            trainDestination.text = trainDetailsVO.endAddress

            departure.text = trainDetailsVO.startTime
            arr.text = trainDetailsVO.endTime

            // startDate is parsed with DEFAULT_FORMAT; the weekday appended to the date comes
            // from it, and is left out when the date does not parse.
            val parsedDate = try {
                DateUtils2.DEFAULT_FORMAT.parse(trainDetailsVO.startDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val startDateText = if (parsedDate != null) {
                trainDetailsVO.startDate + " " + DateUtils2.week(parsedDate)
            } else {
                trainDetailsVO.startDate
            }
            date.text = startDateText

            val span1 = TimeSpan(trainDetailsVO.startTime)
            val span2 = TimeSpan(trainDetailsVO.endTime)
            // The end span is diffed against the start span; index 2 fills the hours slot and
            // index 1 the minutes slot, and the minutes part is dropped when index 1 is 0.
            val diff = span2.diff(span1);
            if (diff.get(1) != 0){
                val minutes = "${diff.get(2)}时${diff.get(1)}分"
                duration.text = minutes
            }else{
                val minutes = "${diff.get(2)}小时"
                duration.text = minutes
            }

        }
    }
}
