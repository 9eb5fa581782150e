/*
 * Receives results for the trip feed, with the branch picked by kind. Kind 0 takes the Boolean
 * result of a schedule save flow, closes the loading dialog and, on success, broadcasts a plan
 * refresh and reloads the plan. Any other kind receives a RationaleDialogBuilder and makes its
 * positive button open the trip map preview.
 */
package app.callbacks

import com.jeremyliao.liveeventbus.LiveEventBus

import app.home.event.ProgrammeUpdateEvent
import app.map2.LoadingDialogHelper
import app.permission.util.RationaleDialogBuilder
import com.seldevex.v.ui.details.TripTipsFeedsFragment

class FeedResultCallback(private val fragment: TripTipsFeedsFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(resultState: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean result throws here, before the loading dialog is
                // dismissed.
                val success = resultState as Boolean
                LoadingDialogHelper.dismissLoading()
                if (success) {
                    LiveEventBus.get<Any>("com.trip.plan.event.refresh").post(ProgrammeUpdateEvent())
                    fragment.observeTripPlan()
                }
            }
            else -> {
                val builder = resultState as RationaleDialogBuilder
                builder.onPositive = FeedsCallback(fragment, 1)
            }
        }
    }
}
