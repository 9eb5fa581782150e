/*
 * Handles results for the trip tips feed fragment, according to the mode fixed at construction.
 * Mode 0 takes loaded plan data. It records the travel id, inflates or toggles the empty view, and
 * fills the feed, header, weather and day-flag adapters, then animates the bottom bar. Mode 1
 * takes a refresh flag. When the flag is true, it posts an update event and observes the trip plan
 * again. Every other mode reads window insets to set the layout manager's header offset and
 * request a new layout.
 */
package app.callbacks

import androidx.core.view.WindowInsetsCompat
import app.common.AppHelpers
import util.AppContext
import app.map2.LoadingDialogHelper
import app.home.event.ProgrammeUpdateEvent
import app.travel.schedule.PlanListData
import app.ui.outline.setVisible
import app.ui.outline.statusBarHeight
import com.github.florent37.expectanim.ExpectAnim
import com.github.florent37.expectanim.core.Expectations
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.databinding.FragmentTravelDetailsPageBinding
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.details.TripTipsFeedsFragment

// Mode 0 shows the loaded plan, mode 1 handles a refresh result, any other mode applies window insets
class TripFeedsCallback(
    private val fragment: TripTipsFeedsFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // An argument of the wrong type throws here, before the loading dialog is
                // dismissed.
                val data = p1 as PlanListData
                LoadingDialogHelper.dismiss()
                val plan = data.plan
                val weatherAdapterLazy = fragment.weatherAdapterLazy
                val tripPlan = plan.tripPlan
                // Without a trip plan, the fragment keeps its earlier travelId and the weather
                // adapter is left untouched.
                if (tripPlan != null) {
                    fragment.travelId = tripPlan.travelId
                    // Reading the lazy here creates the weather adapter if it does not exist yet.
                    weatherAdapterLazy.value.travelId = fragment.travelId
                }
                val feeds = plan.feeds
                val empty = feeds.isEmpty()
                // Inflation is considered only for an empty feed list with no positive plan id.
                // For example, planId 0 with no feeds qualifies, but planId 7 with no feeds does
                // not.
                if (empty && fragment.planId <= 0L) {
                    val emptyStubLazy = fragment.emptyStubLazy
                    // The empty view is inflated only once
                    if (emptyStubLazy.value != null && fragment.emptyBinding == null) {
                        val stub = emptyStubLazy.value!!
                        val inflated = DefaultEmptyLayoutBinding.bind(stub.inflate())
                        fragment.emptyBinding = inflated
                        inflated.emptyImage.setImageResource(2131231284)
                        fragment.emptyBinding!!.emptyText.setText(
                            "\u6682\u65e0\u5185\u5bb9\uff0c\u4f60\u53ef\u4ee5\u6dfb\u52a0\u4e00\u70b9\u70b9\u8bd5\u8bd5"
                        )
                    }
                }
                // Once the empty view exists, each load sets its visibility, so a later non-empty
                // feed hides it again.
                val emptyRoot = fragment.emptyBinding?.root
                if (emptyRoot != null) {
                    emptyRoot.setVisible(empty)
                }
                fragment.mTripTipsAdapter.adapter.submitList(feeds)

                val headerAdapter = fragment.headerAdapter
                val headers = data.headers
                headerAdapter.adapter.clear()
                headerAdapter.adapter.submitList(headers)
                // For example, three headers produce one insert notification covering positions 0
                // to 2, after the clear.
                headerAdapter.adapter.notifyItemRangeInserted(0, headers.size)

                val weathers = data.weathers
                // An empty weather list leaves the previous weather items in place and does not
                // create the adapter.
                if (weathers.isNotEmpty()) {
                    val weatherAdapter = weatherAdapterLazy.value
                    weatherAdapter.adapter.clear()
                    weatherAdapter.adapter.submitList(weathers)
                    weatherAdapter.adapter.notifyItemRangeInserted(0, weathers.size)
                }

                fragment.mDayFlagAdapter.clear()
                // Day flags are the HeaderFeedItem entries of the same feed list, kept in feed
                // order.
                val dayFlags = feeds.filterIsInstance<HeaderFeedItem>()
                fragment.mDayFlagAdapter.submitList(dayFlags)
                fragment.mDayFlagAdapter.notifyItemRangeInserted(0, dayFlags.size)

                // The bottom bar moves to the bottom of its parent over 500 ms, starting after a
                // 300 ms delay.
                ExpectAnim().expect((fragment.getBinding() as FragmentTravelDetailsPageBinding).bottomBar)
                    .toBe(Expectations.bottomOfParent()).toAnimation().setDuration(500L).setStartDelay(300L)
                    .start()
            }

            1 -> {
                val refreshed = p1 as Boolean
                LoadingDialogHelper.dismiss()
                // A false result only dismisses the dialog.
                if (refreshed) {
                    // The event is posted to whatever AppHelpers.get returns for this key, before
                    // the plan is observed again.
                    AppHelpers.get("com.trip.plan.event.refresh").post(ProgrammeUpdateEvent())
                    fragment.observeTripPlan()
                }
            }

            else -> {
                val statusBarHeight = (p1 as WindowInsetsCompat).statusBarHeight()
                val layoutManager = fragment.layoutManagerLazy.value
                // For example, a status bar height of 24 plus a toolbar height of 56 gives an
                // offset of 80, in whatever units these helpers return.
                layoutManager.headerOffset = statusBarHeight + AppContext.toolbarHeight()
                layoutManager.requestLayout()
            }
        }
    }
}
