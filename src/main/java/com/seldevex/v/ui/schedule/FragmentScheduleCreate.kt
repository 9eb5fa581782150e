/*
 * Builds one Schedule from a creation form and hands the fragment to ScheduleCreateClickListener
 * for saving. onCreate sets the window's inset handling and registers the place-picker observer.
 * onViewCreated then seeds default times and attaches listeners that write each input straight
 * into the shared schedule. Those inputs are the switches, address text, reminder chips, time
 * sheets and picked place. showTimeSheet picks date-only or date-and-time columns from
 * schedule.isAllDay, stores the picked moment as start or end, and redraws both labels.
 */
package com.seldevex.v.ui.schedule

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.chip.Chip
import com.calderen.android.base.ext.applyImeInsets
import com.seldevex.android.base.AppFragment
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.R
import com.seldevex.v.base.AppBaseApplication
import com.seldevex.v.databinding.ExpandLayoutChildBinding
import com.seldevex.v.databinding.ExpandLayoutParentBinding
import com.seldevex.v.databinding.FragmentScheduleCreateLayoutBinding
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.location.SelectLocation
import app.textlayout.DateUtils2.FORMAT_YYYYMMDD_EE_HHmm
import dimens.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.converter.MediaPayload
import app.sheet.showTimeSelectSheet
import app.textlayout.formatMillis
import util.TripUtils
import com.seldevex.v.ui.schedule.randoms
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FragmentScheduleCreate : AppFragment<FragmentScheduleCreateLayoutBinding>(0) {

    /**
     * Assigned in onCreate and launched only from click handlers, so it is set before any view can
     * use it; reading it earlier would throw.
     */
    lateinit var observer: ContainerActivity.ActivityResultLifecycleObserver

    /**
     * Created on first access and kept for the fragment's life; every listener below changes
     * fields on this one object rather than building a new one.
     */
    val schedule: Schedule by lazy {
        Schedule()
    }

    /** The schedule being made, under the name the reminder chips use. */
    val scheduleInfo: Schedule
        get() = schedule

    /** The same schedule, under the name the time picker's handler uses. */
    val settings: Schedule
        get() = schedule

    /** How the start and end labels are written; the time picker's handler switches it for all-day schedules. */
    var format: SimpleDateFormat = FORMAT_YYYYMMDD_EE_HHmm

    val viewModel: ScheduleViewModel by viewModels()

    // Picker columns for a schedule with a time of day
    val timeSlots: IntArray by lazy {
        intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)
    }

    // Picker columns for an all-day schedule
    val allDaySlots: IntArray by lazy {
        intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH)
    }

    /**
     * Both labels are read back from schedule, so this must run after each change to startTime or
     * endTime for the screen to match the data.
     */
    fun setTimeLabels(formatter: SimpleDateFormat) {

        binding.tvStartTime
            .text = formatMillis(schedule.startTime, formatter)

        binding.tvEndTime
            .text = formatMillis(schedule.endTime, formatter)

    }

    override fun onCreated(binding: FragmentScheduleCreateLayoutBinding) {
        // The title gets focus 300 ms after the view is created; because it runs in
        // lifecycleScope, the pending request is cancelled if the lifecycle ends first.
        lifecycleScope.launch {
            delay(300)
            binding.etTitle.requestFocus()
        }
        // The keyboard's height becomes the scroll view's bottom padding, so fields under the
        // keyboard can still be scrolled into view.
        binding.scrollView.applyImeInsets { imeHeight ->
            binding.scrollView.updatePadding(bottom = imeHeight)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = requireActivity().window
        // From API 30 the window lays out behind system bars and the insets callback above handles
        // the keyboard; older versions pan the window instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // Adding the observer to the fragment's lifecycle ties it to this fragment; its callback
        // routes every result through onPlacePicked.
        observer = ContainerActivity.ActivityResultLifecycleObserver(
            requireActivity() as AppCompatActivity,
            MediaPayload(R.id.action_to_trip_edit, bundleOf()),
            { result -> onPlacePicked(result) }
        )
        lifecycle.addObserver(observer)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val color = randoms(
            5,
            AppBaseApplication.colors
        )
        binding.toolbar
            .setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        binding.colorList.setColorData(color)

        // Two-line label; the gray colour and size 12 apply to the second appended line only.
        binding.switchAutoCheckIn.text = SpanUtils()
            .append("自动打卡").appendLine()
            .append("到达目的地自动打卡记录")
            .setForegroundColor(Color.GRAY).setFontSize(12).create()
        // The schedule's auto check-in flag, which the save stores as auto_location and GeoFenceManager watches.
        binding.switchAutoCheckIn.setOnCheckedChangeListener { _, c ->
            schedule.isAutoLocation = c
        }

        // Defaults: start is now plus 10 minutes, end is one hour after that, e.g. opened at 09:00
        // gives 09:10 to 10:10.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 10)
        schedule.startTime = calendar.timeInMillis
        calendar.add(Calendar.HOUR, 1)
        schedule.endTime = calendar.timeInMillis
        setTimeLabels(FORMAT_YYYYMMDD_EE_HHmm)

        // The departure button and destination row open the same place picker.
        binding.btnDeparture
            .setOnClickListener {
                observer.launch()
            }
        binding.tvStartTime.setOnClickListener {
            showTimeSheet(this, false, "开始时间")
        }
        binding.tvDestination.setOnClickListener {
            observer.launch()
        }
        binding.tvEndTime.setOnClickListener {
            showTimeSheet(this, true, "结束时间")
        }
        val tr = binding.tvEndTime
        tr.setOnClickListener {
            showTimeSheet(this, true, "结束时间")
        }

        // Changing the flag also changes which columns the next time sheet shows, since
        // showTimeSheet reads isAllDay when it opens.
        binding.switchAllDay.setOnCheckedChangeListener { _, c ->
            schedule.isAllDay = c
            setTimeLabels(FORMAT_YYYYMMDD_EE_HHmm)
        }

        binding.tvAddress.setOnClickListener {
        }

        // Every edit is copied into schedule.address at once, so the field never needs reading
        // again at save time.
        binding.tvAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable stores an empty address.
                schedule.address = s?.toString().orEmpty()
            }
        })
        // The !! throws if the layout has no btnSave; both listeners receive the fragment itself,
        // with different numeric arguments.
        binding.root.findViewById<View>(R.id.btnSave)!!.setOnClickListener(app.schedule2.ScheduleCreateClickListener(this, 3))
        binding.inputActionView.setOnClickListener(app.schedule2.ScheduleCreateClickListener(this, 2))
        binding.btnMembers.setOnClickListener {
        }
        binding.btnMood.setOnClickListener {
        }

        val parentBinding = ExpandLayoutParentBinding.bind(binding.reminderLayout.parentLayout)
        val childBinding =
            ExpandLayoutChildBinding.bind(binding.reminderLayout.secondLayout)
        // Each default reminder becomes a checkable chip whose view id is its list index; the
        // check listener uses that id to index back into reminds, e.g. the third chip has id 2 and
        // yields reminds.elementAt(2).time.
        val reminds = TripUtils.defaultReminders()
        reminds.forEachIndexed { index, reminder ->

            val chip = Chip(requireContext()).apply {
                id = index
                isCheckable = true
                isChipIconVisible = false
                isCheckedIconVisible = false
                elevation = dp(1f)
                text = reminder.name
                setTextColor(
                    AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.tr_color_chip_state
                    )
                )
                setChipBackgroundColorResource(R.color.recyclerView_bg)
            }
            childBinding.chipGroup.addView(chip)
        }
        binding.reminderLayout.setOnExpandListener {
            // Each expand dims the chips to 40% opacity while the inner remind switch is off and
            // shows them fully when it is on.
            childBinding.chipGroup.alpha = if (childBinding.switchRemind.isChecked) 1.0f else 0.4f
        }

        // Only one reminder is kept: the first checked id's time. An empty selection sets it to 0.
        childBinding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val firstOrNull = checkedIds.firstOrNull()
            if (firstOrNull != null) {
                schedule.reminderTime = reminds.elementAt(firstOrNull).time
            } else {
                schedule.reminderTime = 0
            }
        }

        // Only this inner switch writes schedule.reminder; the outer switch below just enables it
        // and expands or collapses the section.
        childBinding.switchRemind.setOnCheckedChangeListener { _, b ->

            schedule.reminder = b
        }
        parentBinding.switchReminder.setOnCheckedChangeListener { _, isChecked ->
            childBinding.switchRemind.isEnabled = isChecked
            if (isChecked) binding.reminderLayout.expand() else binding.reminderLayout.collapse()
        }
    }

    /**
     * The place picker's result (LocationSelectFragment: RESULT_OK with the place under "poi"): its name goes to
     * the destination row and the address the save reads, its coordinates to the schedule. Any other result
     * leaves the schedule as it is.
     */
    private fun onPlacePicked(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // A RESULT_OK with no data or no "poi" extra also returns without changing anything.
        val place = result.data?.let { IntentCompat.getParcelableExtra(it, "poi", SelectLocation::class.java) } ?: return
        schedule.latitude = place.latitude
        schedule.longitude = place.longitude
        binding.tvDestination.text = place.name
        binding.addressText.text = place.name
    }

    override fun createBinding(): FragmentScheduleCreateLayoutBinding {
        return FragmentScheduleCreateLayoutBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Each opening creates a new Calendar used only to turn the picked Date into millis. The
         * column set is fixed when the sheet opens, so toggling all-day afterwards does not change
         * an open sheet. A pick writes endTime when isEnd is true, otherwise startTime, then
         * refreshes both labels.
         */
        fun showTimeSheet(
            create: FragmentScheduleCreate,
            isEnd: Boolean,
            label: String
        ) {
            val calendar = Calendar.getInstance()
            val allDay = create.schedule.isAllDay
            val allDaySlots = create.allDaySlots
            val timeSlots = create.timeSlots
            val time = if (!allDay) timeSlots else allDaySlots
            showTimeSelectSheet(
                create.childFragmentManager,
                time,
                label, 0
            ).onPicked = { date: Date ->
                calendar.time = date
                if (isEnd) {
                    create.schedule.endTime = calendar.timeInMillis
                } else {
                    create.schedule.startTime = calendar.timeInMillis
                }
                create.setTimeLabels(FORMAT_YYYYMMDD_EE_HHmm)
            }
        }
    }
}
