/*
 * Handles clicks on trip feed rows, with the branch picked by the kind given at construction. Kind
 * 0 treats the clicked object as a FeedItemBean and branches on the clicked view's id. That id
 * decides whether to delete, show an address, pick a navigation app, jump to a day header or open
 * an editor. Any other kind scrolls the list to a clicked HeaderFeedItem. Deletes, scrolls and
 * page launches are handed to the fragment or to other callbacks in this package.
 */
package app.callbacks

import android.graphics.Color
import android.view.Gravity
import app.ui.ConfirmDialogs
import strings.orDefault
import android.view.View
import androidx.core.os.bundleOf
import app.blur.AppUtils
import app.converter.MediaPayload
import app.html.CalendarDayClickCallback
import app.mood.callbacks.DispatchingLambda
import app.nearby.GlideImageEngine
import util.AppContext
import com.seldevex.android.base.popup.BottomListMenu
import com.seldevex.android.base.popup.PopupMenuEditRecord
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentTravelDetailsPageBinding
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.details.FeedItemBean
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.details.ScheduleTrain
import com.seldevex.v.ui.details.SummaryFeedItem
import com.seldevex.v.ui.details.TripTipsFeedsFragment

/**
 * p1 is the clicked view, p2 its adapter position and p3 the row's item. Kind 0 ignores p2.
 */
class FeedItemActionHandler(private val fragment: TripTipsFeedsFragment, private val kind: Int) : Function3<View, Int, Any, Any> {
    override fun invoke(p1: View, p2: Int, p3: Any): Any {
        when (kind) {
            0 -> {
                val feedItem = p3 as FeedItemBean
                when (p1.id) {
                    // The user name and image act as the delete or edit trigger. Destinations get
                    // a confirmation dialog that carries a DeleteScheduleAction. Every other item
                    // gets an edit/delete popup instead.
                    R.id.userName, R.id.userImage -> {
                        val travelId = fragment.travelId
                        if (feedItem is ScheduleDestination) {
                            ConfirmDialogs.show(fragment, "确认删除?", null, DeleteScheduleAction(fragment, feedItem, travelId))
                        } else {
                            // The popup is anchored to the clicked view, placed at its start edge
                            // and vertically centred, with a transparent background.
                            val record = PopupMenuEditRecord(fragment.requireContext())
                            record.setPopupGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                            record.setBackgroundColor(Color.TRANSPARENT)
                            // The shrunk build also set two helper fields (17 and the anchor view) that the stand-in lacks.
                            record.setFlag(2048, true)
                            record.showPopupWindow(p1)
                            // Both listeners are assigned after showPopupWindow, so they must be
                            // in place before the user picks an entry. Picking deletes through
                            // FeedDeleteAction. Editing goes to DispatchingLambda kind 23.
                            record.pickListener = FeedDeleteAction(fragment, feedItem, travelId)
                            record.editListener = DispatchingLambda(fragment, feedItem, 23)
                        }
                    }
                    R.id.positionArea -> {
                        // A row without a location does nothing. Otherwise its latitude and
                        // longitude are copied into a LocationPoint for the nearby-address dialog.
                        feedItem.location?.let { latLng ->
                            GlideImageEngine.showNearbyAddressDialog(fragment.childFragmentManager, LocationPoint(latLng.latitude, latLng.longitude))
                        }
                    }
                    R.id.mapArea -> {
                        // Only destinations are handled separately here. Every other item is cast
                        // to ScheduleHotel to read its coordinates.
                        val latLng = if (feedItem is ScheduleDestination) {
                            feedItem.longLat
                        } else {
                            (feedItem as ScheduleHotel).longLat
                        }
                        // The coordinates are passed on as strings. The name falls back to a fixed
                        // label when it is missing.
                        val lat = latLng.latitude.toString()
                        val lng = latLng.longitude.toString()
                        val destinationName = feedItem.name.orDefault("终点")

                        // The menu always has exactly two entries, in a fixed order. Each entry
                        // gets a different label depending on whether that navigation app's
                        // package is installed. CalendarDayClickCallback receives the menu
                        // position, so the order here must match what it expects.
                        val options = ArrayList<String>()
                        if (AppContext.isPackageInstalled("com.baidu.BaiduMap")) {
                            options.add("百度地图")
                        } else {
                            options.add("百度地图(未安装)")
                        }
                        if (AppContext.isPackageInstalled("com.autonavi.minimap")) {
                            options.add("高德地图")
                        } else {
                            options.add("高德地图(未安装)")
                        }
                        BottomListMenu(fragment, options.toTypedArray(), CalendarDayClickCallback(fragment, lat, lng, destinationName, 1)).showPopupWindow()
                    }
                    else -> {
                        var handled = false
                        // A summary row scrolls to the header of the same day instead of opening
                        // an editor.
                        if (feedItem is SummaryFeedItem) {
                            val day = feedItem.day
                            val itemList = fragment.mTripTipsAdapter.adapter.currentItems()
                            var index = -1
                            // The search takes the first HeaderFeedItem whose day matches. For
                            // items [Summary, Header(day 1), Header(day 2)] and day 2, the index
                            // is 2.
                            for (i in itemList.indices) {
                                if (itemList[i] is HeaderFeedItem && (itemList[i] as HeaderFeedItem).day == day) {
                                    index = i
                                    break
                                }
                            }
                            // If no header matches, nothing scrolls. The click still counts as
                            // handled, so no editor opens.
                            if (index != -1) {
                                fragment.scrollToPosition(index)
                            }
                            handled = true
                        }

                        if (!handled) {
                            // Navigate to the edit page for the item
                            if (feedItem is ScheduleDestination) {
                                val travelId = fragment.travelId
                                // Destinations open through the fragment's own container
                                // navigation. CUSTOM types go to the custom editor and every other
                                // type goes to the route editor. The bundle carries both the item
                                // id and its sid as "tripTipId".
                                val targetId = when (feedItem.typeEnum) {
                                    FeedTypeEnum.CUSTOM -> R.id.TripPlanEditCustomActivity
                                    else -> R.id.TripPlanEditRouteActivity
                                }
                                val bundle = bundleOf(
                                    "travelId" to travelId,
                                    "id" to feedItem.id,
                                    "planId" to fragment.planId,
                                    "tripTipId" to feedItem.sid
                                )
                                fragment.startContainerPage(targetId, bundle)
                            } else {
                                // Flights and trains get their own editors. Every other
                                // non-destination item falls through to the hotel editor.
                                val targetId = when (feedItem) {
                                    is ScheduleFlight -> R.id.TripFlightEditActivity
                                    is ScheduleTrain -> R.id.TripTrainEditActivity
                                    else -> R.id.TripHotelEditActivity
                                }
                                // Unlike the destination branch, these editors are launched
                                // through ContainerActivity with a MediaPayload wrapping the
                                // target id and the bundle.
                                val payload = MediaPayload(targetId, bundleOf(
                                    // The editors save the record to the plan of their "planId".
                                    "planId" to fragment.planId,
                                    "id" to feedItem.id,
                                    "travelId" to fragment.travelId
                                ))
                                ContainerActivity.startFromActivity(fragment.requireActivity(), payload)
                            }
                        }
                    }
                }
            }
            else -> {
                // The header branch scrolls twice. First it smooth-scrolls to the adapter position
                // it was given. Then it jumps to the item's index in the adapter's current list.
                // If the item is not in that list, indexOf returns -1 and that value is passed on.
                val position = p2
                val item = p3 as HeaderFeedItem
                val binding = fragment.getBinding()
                binding.recyclerView.smoothScrollToPosition(position)
                val target = fragment.mTripTipsAdapter.adapter.currentItems().indexOf(item)
                fragment.scrollToPosition(target)
            }
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }
}
