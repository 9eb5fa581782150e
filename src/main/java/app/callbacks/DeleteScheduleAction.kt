/*
 * Deletes a schedule entry. It shows a loading dialog, then runs a save flow in a liveData block
 * and observes its result on the fragment's view lifecycle. Destinations use DestinationSaveFlow
 * and report to TripFeedsCallback kind 1. Other items use ScheduleItemSaveFlow and report to
 * FeedResultCallback kind 0, which dismisses the dialog.
 */
package app.callbacks

import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.map2.LoadingDialogHelper
import app.travel.schedule.DestinationSaveFlow
import app.travel.schedule.ScheduleItemSaveFlow
import com.seldevex.v.ui.details.FeedItemBean
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.TripTipsFeedsFragment

class DeleteScheduleAction(private val fragment: TripTipsFeedsFragment, private val feedItem: FeedItemBean, private val travelId: Long) : Function0<Unit> {
    override fun invoke() {
        LoadingDialogHelper.showLoading(fragment.requireContext())
        if (feedItem is ScheduleDestination) {
            // The liveData block starts only once the view lifecycle owner is at least started,
            // and the observer is removed when the view is destroyed. The two flows take the view
            // model and the item in opposite argument order.
            liveData<Any?> { DestinationSaveFlow(fragment.travelScheduleViewModel, feedItem, travelId)(this) }.observe(
                fragment.viewLifecycleOwner,
                LiveDataObserverWrapper(TripFeedsCallback(fragment, 1), 13)
            )
        } else {
            liveData<Any?> { ScheduleItemSaveFlow(feedItem, fragment.travelScheduleViewModel, travelId)(this) }.observe(
                fragment.viewLifecycleOwner,
                LiveDataObserverWrapper(FeedResultCallback(fragment, 0), 13)
            )
        }
    }
}
