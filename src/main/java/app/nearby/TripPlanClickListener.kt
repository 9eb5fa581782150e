/*
 * Handles clicks in the trip plan dialog, with the same haptic feedback and 200 ms debounce for
 * every type. Types 0 and 1 both open the time period popup, and any other type validates the form
 * and starts creating the plan. The resulting flow is collected in the dialog's lifecycle scope
 * through TripPlanFlowCollector, and JobCancelCoroutine cancels the launching job once collection
 * ends.
 */
package app.nearby

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.playservices.AppUtils
import app.map2.LoadingDialogHelper
import com.seldevex.v.view.CreateTripPlanBottomSheetDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TripPlanClickListener(
    private val dialog: CreateTripPlanBottomSheetDialog,
    private val type: Int
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    dialog.showTimePeriodPopup()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            1 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    dialog.showTimePeriodPopup()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    // Checks run in order: travel tip, then period, then title. The first failure
                    // shows its message and nothing is created, though lastClickTime still
                    // advances.
                    if (dialog.tipsId == null) {
                        AppUtils.logIfNotEmpty("请选择一个旅行攻略")
                    } else if (dialog.selectedPeriod == null) {
                        AppUtils.logIfNotEmpty("请选择出行时间段")
                    } else {
                        val tripName = dialog.binding.etTitle.text.toString()
                        if (tripName.isEmpty()) {
                            AppUtils.logIfNotEmpty("取一个就很棒的标题!")
                        } else {
                            val peopleCount = dialog.binding.sbPeoples.progress

                            LoadingDialogHelper.showFragmentLoadingPopup(dialog)
                            val viewModel = dialog.mainViewModel
                            val tipsId = dialog.tipsId!!
                            // Start and end both come from the same selected period object: its
                            // startTime and its endTime.
                            val startPeriod = dialog.selectedPeriod!!
                            val endPeriod = dialog.selectedPeriod!!
                            val board = viewModel.createTripPlan(
                                tipsId,
                                tripName,
                                startPeriod.startTime,
                                endPeriod.endTime,
                                peopleCount,
                                dialog.tripId
                            )

                            val state = Lifecycle.State.CREATED
                            val lifecycleScope = dialog.lifecycleScope
                            val lifecycle = dialog.lifecycle
                            // The job is held in a Ref so that the coroutine can reach its own
                            // Job, which is only stored once launch returns.
                            val job = Ref.ObjectRef<Job?>()
                            job.element = lifecycleScope.launch {
                                // repeatOnLifecycle restarts collection each time the dialog
                                // reaches CREATED, cancels it when the lifecycle drops below that
                                // state, and returns only once the lifecycle is destroyed.
                                lifecycle.repeatOnLifecycle(state) {
                                    TripPlanFlowCollector(board, dialog).collect()
                                }
                                // This runs after repeatOnLifecycle returns, by which time the Ref
                                // already holds this coroutine's job.
                                JobCancelCoroutine(job).cancelJob()
                            }
                        }
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
