/*
 * A bottom-sheet date picker: it shows today's formatted date above a calendar, can limit the
 * calendar to a date window, and hands the selected date to a caller-supplied callback when the
 * user confirms. onCreateView must fill the lateinit binding before onViewCreated reads it to wire
 * the listeners. The callback is cleared when the view is destroyed.
 */
package com.ixvorix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.Calendar
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.app.component.R
import com.seldevex.app.component.databinding.PickDateAndDayOfBottomViewBinding
import app.textlayout.DateUtils2 as DatePattern
import app.textlayout.DateUtils2
import app.picker2.PickSheetCalendarListener

class PickDateAndDayBottomSheet : BaseDialogBottomSheet() {

    lateinit var binding: PickDateAndDayOfBottomViewBinding

    override fun getReservedHeight(): Int {
        return 0
    }

    /**
     * Called with the calendar's current selection only from the confirm button; cancel dismisses
     * without calling it.
     */
    var onDateSelected: ((Calendar) -> Unit)? = null

    var today: Calendar? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the caller's callback so it is not kept once the view is gone.
        onDateSelected = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val date = DateUtils2.format(System.currentTimeMillis(), DatePattern.dateWeekNewline)
        binding.apply {
            tvDate.text = date
        }

        // Runs only when arguments exist, so both today and the range limit stay unset otherwise.
        arguments?.let {
            val cur = java.util.Calendar.getInstance()
            today = Calendar().apply {
                year = cur[java.util.Calendar.YEAR]
                // java.util.Calendar months start at 0, so one is added to give a month from 1 to
                // 12.
                month = cur[java.util.Calendar.MONTH] + 1
                day = cur[java.util.Calendar.DAY_OF_MONTH]
            }
            // End year and month roll over in December, assuming curMonth runs from 1 to 12:
            // curMonth 12 gives curYear+1 and month 1, while curMonth 5 gives curYear and month 6.
            if (it.getBoolean("limit")) {
                // Only allow picking from today until the 25th of next month
                binding.calendarView.setRange(
                    binding.calendarView.curYear,
                    binding.calendarView.curMonth,
                    binding.calendarView.curDay,
                    binding.calendarView.curYear + binding.calendarView.curMonth / 12,
                    binding.calendarView.curMonth % 12 + 1,
                    25,
                )
            }
        }

        binding.calendarView.setOnMonthChangeListener { year, month ->
        }

        binding.calendarView.setOnCalendarSelectListener(PickSheetCalendarListener(this))

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            onDateSelected?.invoke(binding.calendarView.selectedCalendar)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and bound here because onViewCreated reads binding.
        binding =
            PickDateAndDayOfBottomViewBinding.bind(inflater.inflate(R.layout.pick_date_and_day_of_bottom_view, null))
        return binding.root
    }
}
