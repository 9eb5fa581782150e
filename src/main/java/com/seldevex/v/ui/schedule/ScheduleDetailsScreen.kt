/*
 * Shows one schedule in a blurred popup window over a fragment, with its title, address, remark,
 * time range, map, an auto check-in switch and a collapsible reminder section. onViewCreated binds
 * the layout, fills the views that are set only once, and calls bindSchedule, which fills the
 * parts taken from schedule data and can be run again with another schedule. Click, check and
 * animation listeners and a local broadcast receiver are all built with a reference to the popup
 * itself. onDismiss undoes what onViewCreated set up: it drops the listener, destroys the map view
 * and unregisters the receiver.
 */
package com.seldevex.v.ui.schedule

import android.graphics.Color
import com.seldevex.v.ui.schedule.AnimationEndListener
import razerdp.util.animation.ScaleConfig
import dimens.dpF
import app.playservices.AppUtils as OutputAllCount
import picker.CallbackRouter as ReminderChipListener
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import com.seldevex.v.ui.schedule.ReminderCheckListener
import razerdp.util.animation.AnimationHelper
import com.seldevex.v.ui.schedule.ScheduleRefreshReceiver as VmsHelper
import app.schedule2.ScheduleCheckChangeListener
import app.schedule2.ScheduleClickListener
import app.schedule2.ScheduleDataHandler
import app.schedule2.ScheduleDetailsAction
import app.schedule2.saveScheduleEntity
import app.schedule2.ScheduleListInitializer
import com.seldevex.v.ui.edit.DateUtils as TripUtilities
import app.textlayout.DateUtils2
import app.galvedex.LazyFactory
import util.TripUtils
import app.ui.outline.setVisibleOrInvisible
import app.ui.outline.setVisibleWithAnimation

import android.content.IntentFilter
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.Animation

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.chip.Chip
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.databinding.ExpandLayoutChildBinding
import com.seldevex.v.databinding.ExpandLayoutParentBinding
import com.seldevex.v.databinding.ScheduleDetailsLayoutBinding

import razerdp.basepopup.BasePopupWindow

/**
 * mSchedule is a var, so it can be replaced after the popup is built, and the schedule property
 * below reads and writes the same field.
 */
@StabilityInferred(parameters = 0)
class ScheduleDetailsScreen(
    val fragment: Fragment,
    var mSchedule: Schedule,
    val type: Int,
    val mScheduleViewModel: ScheduleViewModel,
) : BasePopupWindow(fragment) {

    /**
     * mBinding is assigned only in onViewCreated, so calling bindSchedule, showSchedule or
     * onDismiss before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ScheduleDetailsLayoutBinding
    /**
     * receiver is set and registered in onViewCreated, and onDismiss unregisters it only if it is
     * non-null.
     */
    var receiver: VmsHelper? = null
    var listener: ScheduleListInitializer? = null

    /**
     * The view set here is the one onViewCreated later binds.
     */
    init {
        setContentView(2131559988)
        setBlurBackgroundEnable(true)
    }

    val lazyValue: Lazy<Any?> = lazy(LazyFactory(16))

    /**
     * The show animation scales from the center over 300 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        val config = ScaleConfig.CENTER
        config.duration = 300L
        builder.withScale(config)
        return builder.toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        val config = ScaleConfig.CENTER
        config.duration = 300L
        builder.withScale(config)
        // The dismiss animation uses the same 300 ms center scale, and a listener is attached to
        // it with a ScheduleDetailsAction bound to this popup.
        val set = builder.toDismiss()
        set.setAnimationListener(AnimationEndListener(set, ScheduleDetailsAction(this, 1)))
        return set
    }

    override fun onViewCreated(contentView: View) {
        mBinding = ScheduleDetailsLayoutBinding.bind(contentView)

        mBinding.btnClose.setOnClickListener(ScheduleClickListener(this, 0))

        // 打卡
        mBinding.switchAutoCheckIn.text = SpanUtils()
            .append("自动打卡")
            .appendLine()
            .append("到达目的地自动打卡记录")
            .setForegroundColor(Color.GRAY)
            .setFontSize(12)
            .create()
        // This runs after mBinding is assigned on the line above, because bindSchedule writes to
        // the bound views.
        bindSchedule(mSchedule)

        // This is set only here and not in bindSchedule, so the navigation view keeps its first
        // state even if a later schedule has a different address.
        mBinding.tvNavigation.setVisibleOrInvisible(mSchedule.address.isNotEmpty())

        mBinding.tvNavigation.setOnClickListener(ScheduleClickListener(this, 1))

        mBinding.switchAutoCheckIn.setOnCheckedChangeListener(ScheduleCheckChangeListener(this, 0))

        // The time text has three cases: an all-day schedule on one day shows one MM_DD date in a
        // resource string; an all-day schedule over several days shows a MM_DD start and end; a
        // timed schedule on one day shows only HH_MM times; any other schedule shows MD_HH_MM
        // values for both ends.
        when {
            mSchedule.isAllDay -> {
                mBinding.tvTime.text = if (DateUtils2.isSameDay(mSchedule.endTime, mSchedule.startTime)) {
                    context.getString(2132017672, OutputAllCount.formatMillis(mSchedule.startTime, DateUtils2.FORMAT_MM_DD))
                } else {
                    formatTimeRange(
                        OutputAllCount.formatMillis(mSchedule.startTime, DateUtils2.FORMAT_MM_DD),
                        OutputAllCount.formatMillis(mSchedule.endTime, DateUtils2.FORMAT_MM_DD))
                }
            }
            DateUtils2.isSameDay(mSchedule.endTime, mSchedule.startTime) -> {
                mBinding.tvTime.text = formatTimeRange(
                    OutputAllCount.formatMillis(mSchedule.startTime, DateUtils2.FORMAT_HH_MM),
                    OutputAllCount.formatMillis(mSchedule.endTime, DateUtils2.FORMAT_HH_MM))
            }
            else -> {
                mBinding.tvTime.text = formatTimeRange(
                    OutputAllCount.formatMillis(mSchedule.startTime, DateUtils2.FORMAT_MD_HH_MM),
                    OutputAllCount.formatMillis(mSchedule.endTime, DateUtils2.FORMAT_MD_HH_MM))
            }
        }

        val expandBinding = ExpandLayoutParentBinding.bind(mBinding.expandableReminder.parentLayout)
        val childBinding = ExpandLayoutChildBinding.bind(mBinding.expandableReminder.secondLayout)
        val reminders = TripUtils.defaultReminders()
        // Each chip's id is its index in reminders, starting at 0, so the index from indexOfFirst
        // below can be passed straight to check().
        for (it in reminders.withIndex()) {
            childBinding.chipGroupReminder.addView(Chip(context).apply {
                id = it.index
                isCheckable = true
                isChipIconVisible = false
                isCheckedIconVisible = false
                elevation = 1f.dpF
                text = it.value.name
                setTextColor(AppCompatResources.getColorStateList(context, 2131100893))
                setChipBackgroundColorResource(2131100866)
            })
        }
        // The switch state and the chip selection are set before their listeners are attached, so
        // these first values do not fire the callbacks.
        expandBinding.switchReminder.isChecked = mSchedule.reminder
        if (mSchedule.reminder) {
            mBinding.expandableReminder.expand()
        }
        // 选中与提醒时间匹配的选项，没有则选中第一个
        childBinding.chipGroupReminder.check(maxOf(reminders.indexOfFirst { it.time == mSchedule.reminderTime }, 0))
        expandBinding.switchReminder.setOnCheckedChangeListener(ReminderCheckListener(this, childBinding, 2))
        childBinding.chipGroupReminder.setOnCheckedStateChangeListener(ReminderChipListener(reminders, this, 22))
        childBinding.childSwitch.setOnCheckedChangeListener(ScheduleCheckChangeListener(this, 1))

        mBinding.btnEdit.setOnClickListener(ScheduleClickListener(this, 2))

        // 建立接收者
        receiver = VmsHelper(this, 1)
        // receiver is non-null here because it was assigned on the line above, and it is
        // registered for one action only.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver!!, IntentFilter().apply {
            addAction("com.telvavan.travel.event.schedule.details.refresh")
        })
    }

    /**
     * The cleanup runs after super.onDismiss(). When context is null, the unregister step is
     * skipped.
     */
    override fun onDismiss() {
        super.onDismiss()
        listener = null
        mBinding.mapView.onDestroy()
        if (receiver != null) {
            context?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver!!)
            }
        }
    }

    /**
     * The resource string receives start and end as its two format arguments.
     */
    fun formatTimeRange(start: String, end: String): String {
        return context.resources.getString(2132017671, start, end)
    }

    fun requestLocationPermission() {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        val context = fragment.requireContext()
        PermissionHelper.requestPermissionsWithDialog(context, PermissionRationale(1),
            PermissionHelper.LOCATION_PERMISSIONS, false, ScheduleDataHandler(this, 1))
    }

    /** The schedule this popup shows, under the name its listeners use. */
    var schedule: Schedule
        get() = mSchedule
        set(value) { mSchedule = value }

    /** The schedule, under the name the reminder chips use. */
    val scheduleData: Schedule
        get() = mSchedule

    /** Stores the schedule after its reminder changed. */
    fun refreshReminder() {
        // A liveData builder runs its block only while it has an active observer. The empty
        // observer starts the save, and it ties that save to the fragment's view lifecycle.
        androidx.lifecycle.liveData<Boolean> { saveScheduleEntity(mSchedule) }
            .observe(fragment.viewLifecycleOwner) { }
    }

    /** Shows [schedule] in the popup; see [bindSchedule]. */
    fun showSchedule(schedule: Schedule) = bindSchedule(schedule)

    /**
     * This reads only its parameter and does not assign mSchedule, so callers that replace the
     * schedule must also set schedule for the listeners to see it.
     */
    fun bindSchedule(schedule: Schedule) {
        mBinding.tvTitle.text = schedule.title
        // The address is shown as is, or as the placeholder text given to TripUtilities.orDefault.
        var address = SpannableStringBuilder(TripUtilities.orDefault(schedule.address, "暂无地点"))
        // When maker is true, a colored prefix is put before the address text.
        if (schedule.maker) {
            address = SpanUtils()
                .append("(已打卡) ")
                .setForegroundColor(-0x10000)
                .append(address)
                .create()
        }
        mBinding.tvAddress.text = address
        mBinding.switchAutoCheckIn.isChecked = schedule.isAutoLocation
        mBinding.tvRemarkLabel.setVisibleWithAnimation(schedule.remark.isNotEmpty())
        mBinding.tvRemark.setVisibleWithAnimation(schedule.remark.isNotEmpty())
        mBinding.tvRemark.text = schedule.remark

        // The auto check-in switch and the map are only shown when the schedule has an address.
        mBinding.switchAutoCheckIn.setVisibleOrInvisible(schedule.address.isNotEmpty())
        mBinding.mapView.setVisibleWithAnimation(schedule.address.isNotEmpty())
    }
}
