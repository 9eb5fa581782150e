/*
 * Handles both ends of the delete flow. Kind 0 receives the delete result. Any other kind receives
 * the rationale dialog builder and makes its positive button open the delete confirmation.
 */
package app.schedule2

import com.jeremyliao.liveeventbus.LiveEventBus

import app.home.event.ProgrammeUpdateEvent
import app.map2.LoadingDialogHelper
import app.permission.util.RationaleDialogBuilder
import app.playservices.AppUtils
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen

class ScheduleDeleteCallback(
    private val screen: ScheduleDetailsScreen,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val isDeleted = p1 as Boolean?
                LoadingDialogHelper.dismissLoading()
                // The loading dialog is already dismissed at this point, so a null result throws
                // at the !! with no dialog left showing.
                val result = if (isDeleted!!) {
                    // On success, a refresh event is posted on the event bus, the screen's
                    // listener is notified if it is set, and the screen is dismissed.
                    LiveEventBus.get<Any>("com.trip.plan.event.refresh").post(ProgrammeUpdateEvent())

                    screen.listener?.invoke()
                    screen.dismiss()
                    ResultSuccess(Unit)
                } else {
                    ResultFailure
                }
                // Only failure has a visible effect here: a fixed message is logged.
                when (result) {
                    is ResultFailure -> {
                        AppUtils.logIfNotEmpty("删除失败")
                    }

                    is ResultSuccess -> Unit
                }
            }

            else -> {
                val builder = p1 as RationaleDialogBuilder
                builder.onPositive = ScheduleReloadAction(screen, 1)
            }
        }
    }
}
