/*
 * Sets up a month calendar and a week strip for browsing mood foot marks, from 100 months back up
 * to the current month. initView orders the week by locale and attaches the day binders and scroll
 * listeners. It then starts a task with the month range and observes the view model's footMarks
 * for the view's lifetime, before it sets up the month view and scrolls it.
 */
package com.seldevex.app.mood

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import screens.WeekStripDayBinder
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.databinding.MoodFragmentCalendarListLayoutBinding
import com.seldevex.app.mood.vm.FootMarkCalendarViewModel
import app.map2.MapAssetUtils as Launcher
import listeners.MonthScrollListener
import observers.LifecycleHolder
import observers.ObserverAdapter
import screens.ClickListener
import screens.ExtrasFactory
import screens.MonthDayBinder
import screens.MonthRangeTask
import screens.WeekScrollHelper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

class MoodFragmentCalendarList :
    AppFragment<MoodFragmentCalendarListLayoutBinding>(0) {


    val viewModel by viewModels<FootMarkCalendarViewModel>(factoryProducer = ExtrasFactory.INSTANCE)
    val selectionHand = SelectionHand<Any>()

    override fun initView(binding: MoodFragmentCalendarListLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        val inDaySize = 7
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // DayOfWeek ordinals run from Monday 0 to Sunday 6. With Sunday first, offset is 1, giving
        // Sunday and then Monday to Saturday. With Monday first, offset is 7, so dropLast leaves
        // nothing and takeLast keeps the full Monday-to-Sunday list.
        val offset = inDaySize - firstDayOfWeek.ordinal
        // Rotate the week so that it starts on the locale's first day
        val daysOfWeek = DayOfWeek.entries.dropLast(offset)
        val orderDaysOfWeek = DayOfWeek.entries.takeLast(offset) + daysOfWeek
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(100)
        val monthDayBinder = WeekStripDayBinder()
        binding.weekCalendarView.dayBinder = monthDayBinder

        val d2 = MonthScrollListener(binding, this, 3)
        binding.calendarView.monthScrollListener = d2
        val weekHelper =
            WeekScrollHelper.scrollListener
        binding.weekCalendarView.weekScrollListener = weekHelper

        Launcher.launch(this, MonthRangeTask(binding, currentMonth, startMonth, orderDaysOfWeek, null))
        // Observing with viewLifecycleOwner ties updates to the view rather than to the fragment.
        viewModel.footMarks.observe(viewLifecycleOwner, ObserverAdapter(LifecycleHolder(binding, 11), 3))

        val now = LocalDate.now()
        val dayColor = ContextCompat.getColor(requireContext(), 2131099729)
        val color2 = ContextCompat.getColor(requireContext(), 2131099838)
        val color3 = ContextCompat.getColor(requireContext(), 2131100847)

        val monthDayBinder2 = MonthDayBinder(
            now, this, color2, dayColor, color3
        )
        binding.calendarView.dayBinder = monthDayBinder2


        val startDayOfWeek = orderDaysOfWeek.first()
        // The range ends at the current month, so scrolling cannot go past it, and the week starts
        // on the locale's first day.
        binding.calendarView.setup(
            startMonth,
            currentMonth, startDayOfWeek
        )
        binding.calendarView.scrollToMonth(currentMonth)

        // currentMonth is captured here, so the button targets the month that was current when the
        // view was set up.
        binding.gotoToday.setOnClickListener(ClickListener(binding, currentMonth, 2))
    }



    override fun createBinding(): MoodFragmentCalendarListLayoutBinding {
        return MoodFragmentCalendarListLayoutBinding.inflate(layoutInflater, null, false)
    }
}
