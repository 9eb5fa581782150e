/*
 * Serves as one callback whose behaviour is picked by kind. Kind 0 marks a semantics receiver with
 * an error message. Kind 1 classifies an indoor step tracker's movement and posts it in a
 * notification. Kind 2 applies a trip-plan history result to the activity's list. Any other kind
 * reacts to a loading outcome on a schedule screen by starting the location service and posting a
 * refresh event.
 */
package app.ui.compose

import com.jeremyliao.liveeventbus.LiveEventBus

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.core.app.NotificationManagerCompat
import util.AppContext
import app.core.NotificationChannels
import app.core.NotificationFactory
import com.blankj.utilcode.util.ToastUtils
import app.home.event.ProgrammeUpdateEvent
import app.location2.NotificationContent
import app.map2.DelayedAction
import app.map2.LoadingDialogHelper
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.ui.outline.isAdapterEmpty
import app.ui2.submitCells
import com.seldevex.datasource.CyclingMode
import com.seldevex.datasource.DrivingMode
import com.seldevex.datasource.IndoorMode
import com.seldevex.datasource.IndoorStepTracker
import com.seldevex.datasource.InPlaceMode
import com.seldevex.datasource.StopMode
import com.seldevex.datasource.TravelMode
import com.seldevex.datasource.WalkMode
import com.seldevex.datasource.service.LocationCenterService
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen

/**
 * kind must match the runtime types of target and of the argument to invoke, because every branch
 * casts both without checking and throws ClassCastException on a mismatch.
 */
class MultiCaseCallback(val kind: Int, val target: Any, val enabled: Boolean) : (Any?) -> Unit {
    /**
     * Fixes kind at 2, so this constructor always builds the history-list branch.
     */
    constructor(activity: TripPlanHistoryListActivity, enabled: Boolean) : this(2, activity, enabled)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val message = target as String
                if (enabled)
                    receiver.error(message)
            }

            1 -> {
                val count = p1 as Int
                val tracker = target as IndoorStepTracker

                if (enabled) {
                    tracker.motionState = IndoorMode.INDOOR
                } else {
                    val speed = tracker.speed.coerceIn(1f, 2f)
                    // With speed clamped to 1..2, xs is speed over count, clamped to 0..3. Speed
                    // 1.5 and count 5 give 0.3. A count of 0 gives Infinity, clamped to 3. A
                    // negative count gives a negative ratio, clamped to 0.
                    val xs = (speed / count).coerceIn(0f, 3f)

                    val motionState: TravelMode;
                    // Only a tracker with no steps and a ratio of at most 0.3 counts as still;
                    // anything else resets the still counter and is graded by ratio.
                    if (tracker.stepCount == 0 && xs <= 0.3f) {
                        val stillC = tracker.stillCount.getAndIncrement()
                        // every other still tick extends the interval
                        val additional = if (stillC % 2 == 0) 10 else 0
                        motionState = InPlaceMode.IN_PLACE;
                        // duration is read back from IN_PLACE itself, so it builds up across
                        // calls. Tick 0 sets 10, odd ticks keep it, and even ticks from 2 add 10
                        // up to 60. Tick 10 or more sets 10 and restarts the counter.
                        motionState.duration = if (stillC == 0 || stillC >= 10) {
                            (10).coerceAtMost(Int.MAX_VALUE)
                        } else {
                            (motionState.duration + additional).coerceAtMost(60)
                        }
                        if (stillC >= 10) {
                            tracker.stillCount.set(0);
                        }
                    } else {
                        tracker.stillCount.set(0);
                        // For example, 0.4 gives STOP and 2 gives WALK.
                        motionState = if (xs <= 0.5f) {
                            StopMode.STOP
                        } else if (xs <= 3.2f) {
                            WalkMode.WALK
                        } else if (xs in 3.21f..5.5f) {
                            CyclingMode.CYCLING
                        } else {
                            DrivingMode.DRIVING
                        }
                    }
                    tracker.motionState = motionState;
                    val notification = NotificationContent("$xs ${speed} ${tracker.stepCount} ${count} $motionState")

                    val nm = NotificationManagerCompat.from(AppContext.context())
                    // A fixed id with no tag makes each notification replace the previous one, so
                    // only the latest classification stays visible.
                    nm.notify(
                        null, 11001, NotificationFactory.build(
                            NotificationChannels.DEFAULT, notification
                        )
                    )
                }

                // Runs in both branches, clearing the speed and detaching the listener after each
                // call.
                tracker.speed = 0f
                tracker.positionListener = null
            }

            2 -> {
                val activity = target as TripPlanHistoryListActivity
                val result = p1 as ApiResult<*>
                val binding = activity.binding

                // Scheduled 800 ms later on the container whatever the result, before the list
                // changes.
                val delayedAction = DelayedAction(activity, 3)
                binding.container.postDelayed(delayedAction, 1 * 800L)

                // Checked before submitting, so the animation plays only when the list was empty,
                // e.g. on first load.
                if (binding.recyclerView.isAdapterEmpty()) {
                    binding.recyclerView.startLayoutAnimation()
                }

                if (result is ApiSuccess) {
                    val data = result.value as List<*>
                    binding.recyclerView.submitCells(data)
                    activity.updateEmptyView(data.isEmpty())
                    if (enabled && data.isNotEmpty()) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
                // On failure, rows already shown are kept, and the empty view appears only when
                // nothing is displayed.
                if (result is ApiFailure) {
                    if (binding.recyclerView.isAdapterEmpty()) {
                        activity.updateEmptyView(true)
                    }
                }
            }

            else -> {
                p1 as Boolean
                target as ScheduleDetailsScreen
                // Dismissed before p1 is tested, so the loading dialog closes on both outcomes.
                LoadingDialogHelper.dismissLoading()

                if (p1) {
                    if (enabled) {
                        // With GPS off, a toast asks the user to enable it, and the method returns
                        // before starting the service or posting the refresh event.
                        if (!app.location.GpsState.isEnabled()) {
                            ToastUtils.showShort("请开启GPS功能,轨迹才能正确记录")
                            return
                        }
                        val intent = Intent(AppContext.context(), LocationCenterService::class.java)
                        intent.putExtra("auto", "GeoFence")
                        AppContext.startServiceCompat(intent)
                    } else {
                        val id = target.schedule.id.toInt()
                        val intent = Intent(AppContext.context(), LocationCenterService::class.java)
                        intent.putExtra("auto", "GeoFence")
                        intent.putExtra("id", id)
                        AppContext.startServiceCompat(intent)
                    }

                    target.run {
                        val flags =
                            ProgrammeUpdateEvent(
                                type = target.type
                            )
                        // Posts an event carrying the screen's type, so observers of this key can
                        // reload the schedule.
                        val event = LiveEventBus.get<ProgrammeUpdateEvent>("com.telvavan.travel.event.schedule.refresh")
                        event.post(flags)
                    }
                }
            }
        }
    }
}
