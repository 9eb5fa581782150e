/*
 * Bottom sheet that shows today's date and a calendar, presets the selection to today and, when
 * asked, limits which days can be picked. onViewCreated reads the arguments and wires the calendar
 * and both buttons to listener objects that are given this sheet. calendar holds the current pick,
 * and callback is dropped when the view is destroyed.
 */
package com.seldevex.android.base.views.pick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.MonthChangeListener
import com.haibin.calendarview.Calendar
import com.seldevex.android.base.databinding.PickDateAndDayOfBottomViewBinding
import com.seldevex.android.base.views.BaseDialogBottomSheet
import app.textlayout.DateUtils2
import app.textlayout.DateUtils2 as DateFormats
import pickers.ButtonClickListener
import pickers.CalendarSelectListener

class PickDateAndDayBottomSheet : BaseDialogBottomSheet() {

    lateinit var binding: PickDateAndDayOfBottomViewBinding
    /**
     * Null when there are no arguments; otherwise set to today in onViewCreated, with a 1-based
     * month.
     */
    var calendar: Calendar? = null
    var callback: ((Calendar) -> Unit)? = null

    override fun getDialogTheme(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, because the fragment framework attaches the returned root
        // itself.
        val binding1 = PickDateAndDayOfBottomViewBinding.inflate(inflater, null, false)
        binding = binding1
        return binding1.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the caller's lambda once the views are gone.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDate.text = DateUtils2.format(System.currentTimeMillis(), DateFormats.pattern)
        arguments?.let { args ->
            val limit = args.getBoolean("limit")
            val now = java.util.Calendar.getInstance()
            var y = now.get(java.util.Calendar.YEAR)
            var m = now.get(java.util.Calendar.MONTH)
            var d = now.get(java.util.Calendar.DATE)
            val scheme = Calendar()
            scheme.year = y
            // java.util.Calendar months start at 0 and this Calendar's start at 1, so for May
            // MONTH is 4 and month becomes 5.
            scheme.month = m + 1
            scheme.day = d
            calendar = scheme
            // With curMonth 12 the range ends at year curYear + 1, month 1, day 25; with curMonth
            // 5 it ends in the same year, month 6, day 25.
            if (limit) {
                // Selectable range: from today until the 25th of next month
                binding.calendarView.setRange(
                    binding.calendarView.curYear,
                    binding.calendarView.curMonth,
                    binding.calendarView.curDay,
                    binding.calendarView.curYear + binding.calendarView.curMonth / 12,
                    binding.calendarView.curMonth % 12 + 1,
                    25
                )
            }
        }
        binding.calendarView.setOnMonthChangeListener(MonthChangeListener(this, 24))
        binding.calendarView.setOnCalendarSelectListener(CalendarSelectListener(this))
        binding.btnCancel.setOnClickListener(ButtonClickListener(this, 0))
        binding.btnConfirm.setOnClickListener(ButtonClickListener(this, 1))
    }


}
