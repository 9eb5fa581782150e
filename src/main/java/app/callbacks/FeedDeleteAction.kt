/*
 * Shows a confirmation dialog for one feed item and passes a DeleteScheduleAction, built from the
 * same fragment, item and trip id, along with it.
 */
package app.callbacks

import app.ui.ConfirmDialogs
import com.seldevex.v.ui.details.FeedItemBean
import com.seldevex.v.ui.details.TripTipsFeedsFragment

/** Asks for confirmation before deleting a feed item. */
class FeedDeleteAction(
    private val fragment: TripTipsFeedsFragment,
    private val feedItemBean: FeedItemBean,
    private val tripId: Long
) : Function0<Unit> {
    override fun invoke() {
        // Nothing is deleted here. The DeleteScheduleAction is handed to ConfirmDialogs, which
        // decides when to run it.
        ConfirmDialogs.show(
            this.fragment,
            "确认删除?",
            null,
            DeleteScheduleAction(this.fragment, this.feedItemBean, this.tripId))
    }
}
