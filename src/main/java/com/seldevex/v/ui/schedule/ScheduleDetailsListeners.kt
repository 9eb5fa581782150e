package com.seldevex.v.ui.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.animation.Animation
import android.widget.CompoundButton
import com.seldevex.v.databinding.ExpandLayoutChildBinding

/** Runs [onEnd] when [animation] ends (the details popup's dismiss animation). */
class AnimationEndListener(
    private val animation: Animation,
    private val onEnd: () -> Unit,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        onEnd()
    }
}

/**
 * The reminder switch of the details popup: turns the schedule's reminder on or off, opens or
 * closes the reminder choices with it, and stores the schedule.
 */
class ReminderCheckListener(
    private val screen: ScheduleDetailsScreen,
    private val child: ExpandLayoutChildBinding,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        screen.mSchedule.reminder = isChecked
        child.childSwitch.isEnabled = isChecked
        if (isChecked) screen.mBinding.expandableReminder.expand() else screen.mBinding.expandableReminder.collapse()
        screen.refreshReminder()
    }
}

/** Shows the popup's schedule again when the app broadcasts that schedule details changed. */
class ScheduleRefreshReceiver(
    private val screen: ScheduleDetailsScreen,
    private val kind: Int,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        screen.bindSchedule(screen.mSchedule)
    }
}
