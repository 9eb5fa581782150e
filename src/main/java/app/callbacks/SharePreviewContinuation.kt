/*
 * Opens the share preview popup for the feeds fragment, but only when its adapter holds at least
 * one summary item. The popup gets a copy of those items, a title, and the first list header, or
 * null if there is none.
 */
package app.callbacks

import com.seldevex.v.ui.details.ShareTipsOrPlanPreviewPopup
import com.seldevex.v.ui.details.SummaryFeedItem
import com.seldevex.v.ui.details.TitleFeedItem
import com.seldevex.v.ui.details.TripTipsFeedsFragment
import app.travel.schedule.ListHeader

internal class SharePreviewContinuation(
    private val fragment: TripTipsFeedsFragment
) {
    fun run() {
        val feedsItems = fragment.mTripTipsAdapter.adapter.currentItems().filterIsInstance<SummaryFeedItem>()
        if (feedsItems.isNotEmpty()) {
            // A positive planId gives an empty title. Otherwise a title item must exist, because
            // first() throws on an empty list.
            val title: CharSequence = if (fragment.planId > 0) {
                ""
            } else {
                fragment.mTripTipsAdapter.adapter.currentItems().filterIsInstance<TitleFeedItem>().first().title
            }
            val headers = fragment.headerAdapter.adapter.currentItems().filterIsInstance<ListHeader>()
            val header = if (headers.isNotEmpty()) headers.first() else null
            ShareTipsOrPlanPreviewPopup(
                fragment,
                title,
                ArrayList(feedsItems),
                header
            ).showPopupWindow()
        }
    }
}
