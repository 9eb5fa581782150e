/*
 * Shows one week of footmark days as tabbed pages over a map. It reads a "time" extra from the
 * host activity's intent and expands it into seven timestamps, Monday to Sunday of that week,
 * which supply the page list, the tab labels and the start page. The map view has no lifecycle of
 * its own, so this fragment drives it: create and start in onCreated, then pause, resume, stop and
 * destroy from the matching fragment callbacks. When a page is selected, the observer for the
 * previous day's note is removed and the activity-scoped view model is queried for the new day.
 */
package com.seldevex.app.mood

import android.os.Bundle
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.android.base.AppFragment
import com.seldevex.app.mood.databinding.FragmentFootmarkDetailsBinding
import com.seldevex.app.mood.vm.FootNoteViewModel
import app.textlayout.DateUtils2 as DateFormats
import dimens.Dimens
import helpers.MapViewHelper
import initializers.FragmentLazyInitializer
import java.util.Calendar
import java.util.Locale
import moodui.FootMarkMapClickListener
import moodui.FootMarkPagerAdapter
import moodui.FootMarkPreDrawAction
import moodui.FootNoteObserver
import com.blankj.utilcode.util.BarUtils as StatusBars
import tabs.TabLayoutHelper
import com.blankj.utilcode.util.TimeUtils

class FragmentFootMarkDetails :
    AppFragment<FragmentFootmarkDetailsBinding>(0) {
    private val viewModel: FootNoteViewModel by activityViewModels()

    private val lazyDates by lazy(LazyThreadSafetyMode.NONE, FragmentLazyInitializer(this, 8))

    override fun createViewBinding(): FragmentFootmarkDetailsBinding =
        FragmentFootmarkDetailsBinding.inflate(layoutInflater)

    override fun onCreated(binding: FragmentFootmarkDetailsBinding, savedInstanceState: Bundle?) {
        StatusBars.transparentStatusBar(requireActivity())
        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        // Falls back to the current time when the intent carries no "time" extra.
        val time = requireActivity().intent?.getLongExtra(
            "time",
            System.currentTimeMillis()
        )!!
        // Monday through Sunday of the week that contains [time]
        val calendar = Calendar.getInstance(Locale.CHINA)
        // With Monday as first day, setting DAY_OF_WEEK moves within the Monday-starting week that
        // holds time, so Sunday resolves to the end of that week rather than its start; each entry
        // keeps the time of day from time.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = time
        val dates = ArrayList<Long>()
        // MONDAY..SATURDAY spans the constants 2..7, so this adds six days; SUNDAY is 1 and is
        // appended after the loop to keep it last in both dates and textTabs.
        for (day in Calendar.MONDAY..Calendar.SATURDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, day)
            dates.add(calendar.timeInMillis)
        }
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        dates.add(calendar.timeInMillis)
        val textTabs = dates.map {
            TimeUtils.millis2String(it, DateFormats.dayFormat)
        }
        // The selected day is found by its formatted label; indexOf gives the first match, or -1
        // if none matches.
        val currentDate = textTabs.indexOf(TimeUtils.millis2String(time, DateFormats.dayFormat))
        // Started here and stopped and destroyed in onDestroyView, in that order.
        binding.mapView.run {
            onCreate(savedInstanceState)
            onStart()
            MapViewHelper.configure(this, false)
            setLiteMode(false)
            setOnMapClickListener(FootMarkMapClickListener(dates, binding, 1, this@FragmentFootMarkDetails))
        }
        binding.pager.run {
            adapter = FootMarkPagerAdapter(
                childFragmentManager,
                lifecycle,
                dates
            )

            TabLayoutHelper.setIndicatorWidth(binding.tab, Dimens.dpToPx(20f))
            // Keeps one neighbouring day page alive on each side of the current one.
            offscreenPageLimit = 1
            // Labels line up with pages because textTabs was mapped from dates in the same order
            // the adapter receives.
            TabLayoutMediator(binding.tab, this) { tab, position ->
                tab.text = textTabs[position]
            }.attach()

            setCurrentItem(currentDate, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Holds the removal for the LiveData of the last selected day, so only one day's
                // note is observed at a time.
                private var detach: (() -> Unit)? = null

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val time = dates[position]
                    // Detach before querying, or every previously visited day would keep
                    // delivering to FootNoteObserver.
                    detach?.invoke()
                    val owner = viewLifecycleOwner
                    val note = viewModel.queryNote(time)
                    note.observe(
                        owner,
                        Observer(FootNoteObserver(this@FragmentFootMarkDetails, 0))
                    )
                    detach = { note.removeObservers(owner) }
                }
            })
        }
        val root = binding.root
        // Runs once, just before the root view is first drawn, and then unregisters itself.
        OneShotPreDrawListener.add(root, FootMarkPreDrawAction(0, time, root, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireBinding().mapView.onStop()
        requireBinding().mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        requireBinding().mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireBinding().mapView.onResume()
    }
}
