/*
 * Turns one View.OnClickListener class into many click handlers. The kind value, fixed at
 * construction, picks a branch. That branch casts target to the matching screen, cell or binding
 * and runs its click action. Each branch plays a context-click haptic, then drops the click if it
 * lands within 200 ms (300 ms for kind 25) of the last handled one, tracked in lastClickTime for
 * each listener instance. Most cell branches read the row's item by position and pass it to
 * dispatchItemClick, and some also move the selection kept in selectionHand and redraw rows. The
 * rest start login, save WebDAV settings, search airports, open a dialog or close a screen.
 */
package app.collectors

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import app.mood.ui.LocationAddressViewHolder
import app.mood.ui.MoodNavigator
import app.trip.data.CommonUtils
import app.ui.backup.BackupAndClearTask
import app.ui.backup.SaveWebDavConfigAction
import app.ui.outline.setGone
import com.seldevex.android.base.data.City
import com.seldevex.android.base.media.MediaBean
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.FragmentMoodMysteryBoxes
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import com.seldevex.app.mood.dialog.DateListCellView
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityWebdavAccountManagerLayoutBinding
import com.seldevex.v.databinding.MainActivityBinding
import com.seldevex.v.ui.CityCellView
import com.seldevex.v.ui.CityPickerActivity
import com.seldevex.v.ui.TripWebViewActivity
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import com.seldevex.v.ui.backup.DataBackupActivity
import com.seldevex.v.ui.cells.ItineraryFlightCellView
import com.seldevex.v.ui.cells.ItineraryHotelCellView
import com.seldevex.v.ui.cells.ItineraryTrainCellView
import com.seldevex.v.ui.cells.MainTipsCellView
import com.seldevex.v.ui.cells.MapViewDayCellView
import com.seldevex.v.ui.cells.SummaryFeedItemCellView
import com.seldevex.v.ui.city.CityCellView2
import com.seldevex.v.ui.city.HotCityFragment
import com.seldevex.v.ui.user.LoginFragment
import com.seldevex.v.ui.user.runAfterProtocolCheck
import com.seldevex.v.ui.user.startLogin
import com.seldevex.v.ui.vip.cells.VipPackageCellView
import com.seldevex.v.ui.webdav.WebdavAccountManagerActivity
import com.seldevex.v.view.AirportSelectBottomSheet
import com.seldevex.v.view.ContentCellView
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment
import com.seldevex.v.view.SelectDayBottomSheetDialog
import com.seldevex.v.view.TripTipsRecordCellView
import kotlinx.coroutines.launch

/**
 * The target must be the type that the chosen kind casts to. A mismatched pair compiles but throws
 * ClassCastException on the first click that passes the debounce test. For kind 10 the cast comes
 * before the test, so any click throws. Any kind outside 0–28, negatives included, falls to the
 * else branch and expects HotCityFragment.CityCellView.
 */
class DebouncedClickListener2(val target: Any, val kind:Int) : View.OnClickListener {
    /**
     * Holds the time of the last handled click. It is set only after a branch finishes its action,
     * so the window runs from the end of the previous action. Dropped clicks and actions that
     * throw leave it unchanged. Starting at 0 lets the first click through. With lastClickTime
     * 1000, a click read at 1150 gives 150 < 200 and is dropped, while one at 1250 is handled.
     */
    var lastClickTime = 0L

    /**
     * Every branch gives haptic feedback before the debounce test, so even dropped clicks get it.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                val fragment = target as LoginFragment
                // startLogin is handed to runAfterProtocolCheck as a lambda rather than called
                // directly, and lastClickTime is set once that call returns.
                runAfterProtocolCheck(fragment) { startLogin(fragment) }
                lastClickTime = SystemClock.elapsedRealtime()
            }

            1 -> {
                // The value returned by hapticAndTimestamp serves as the current clock reading for
                // the debounce test, while the stored time is read again from elapsedRealtime
                // after the action.
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as VipPackageCellView
                // absoluteAdapterPosition is read once and reused, so getItem and
                // dispatchItemClick refer to the same row.
                val position = cell.absoluteAdapterPosition
                val item = cell.getItem(position)
                cell.dispatchItemClick(v, position, item)
                lastClickTime = SystemClock.elapsedRealtime()
            }

            2 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val activity = target as WebdavAccountManagerActivity
                // The three fields are read as entered, with no trimming or empty check before
                // they are passed on.
                val address = (activity.binding as ActivityWebdavAccountManagerLayoutBinding).etWebdavAddress.editableText.toString()
                val account = (activity.binding as ActivityWebdavAccountManagerLayoutBinding).etWebdavAccount.editableText.toString()
                val password = (activity.binding as ActivityWebdavAccountManagerLayoutBinding).etWebdavPassword.editableText.toString()
                val viewModel = activity.viewModel as AppRemoteCloudConfigViewModel
                // launch only schedules SaveWebDavConfigAction as the coroutine body on
                // viewModelScope and returns, so finish() below runs without waiting for the save
                // to complete.
                viewModel.viewModelScope.launch(
                    block = SaveWebDavConfigAction(
                        address, account, password,
                        viewModel
                    )
                )
                activity.finish()
                lastClickTime = SystemClock.elapsedRealtime()
            }

            3 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                // Kinds 3 and 4 differ only in the cell type, and both look up and dispatch by
                // layoutPosition.
                val cell = target as AirportSelectBottomSheet.CityCellView
                val item = cell.getItem(cell.layoutPosition)
                cell.dispatchItemClick(v, cell.layoutPosition, item)
                lastClickTime = SystemClock.elapsedRealtime()
            }

            4 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as AirportSelectBottomSheet.CityCellView2
                val item = cell.getItem(cell.layoutPosition)
                cell.dispatchItemClick(v, cell.layoutPosition, item)
                lastClickTime = SystemClock.elapsedRealtime()
            }

            5 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as AirportSelectBottomSheet.OtherCityCellView
                val item = cell.getItem(cell.layoutPosition)
                // A row whose item has c equal to "1" is not dispatched, yet the click still
                // counts as handled and resets the timer.
                if (item.c != "1") {
                    cell.dispatchItemClick(v, cell.layoutPosition, item)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

            6 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                val self = target as AirportSelectBottomSheet
                val keywords = self.binding.etSearchKeyword.text.toString()
                // Runs the airport search with the typed keyword and the sheet's current
                // searchCategory, passing the tapped view along.
                self.loadAirports(keywords, self.searchCategory, v)
                lastClickTime = SystemClock.elapsedRealtime()
            }

            7 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as ContentCellView
                cell.dispatchItemClick(
                    v,
                    cell.layoutPosition,
                    cell.getItem(cell.layoutPosition)
                )
                lastClickTime = SystemClock.elapsedRealtime()
            }

            8 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as SelectDayBottomSheetDialog.DaytemCellView
                cell.dispatchItemClick(
                    v,
                    cell.absoluteAdapterPosition,
                    cell.getItem(cell.absoluteAdapterPosition)
                )
                lastClickTime = SystemClock.elapsedRealtime()
            }

            9 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as TripTipsRecordCellView
                cell.dispatchItemClick(
                    v,
                    cell.absoluteAdapterPosition, cell.getItem(cell.absoluteAdapterPosition)
                )
                // Both the clicked row and the row in selectPosition are redrawn before
                // selectPosition is overwritten, so the second notify reaches the previously
                // selected row. Clicking the already selected row notifies that row twice.
                cell.adapter.notifyItemChanged(cell.absoluteAdapterPosition)
                cell.adapter.notifyItemChanged(cell.selectionHand.selectPosition)
                cell.selectionHand.selectPosition = cell.absoluteAdapterPosition
                lastClickTime = SystemClock.elapsedRealtime()
            }

            10 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // Unlike most branches, the cast happens before the debounce test.
                val binding = target as MainActivityBinding
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                // Hides the guide layout and switches the bottom navigation to the mood item.
                binding.guideLayout.setGone()
                binding.bottomNavigation.selectedItemId = R.id.mood
                lastClickTime = SystemClock.elapsedRealtime()
            }

            11 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                val activity = target as FragmentFootprintMapStoryPage
                // collapseSheet is reached through the class name and given the page as an
                // argument.
                FragmentFootprintMapStoryPage.collapseSheet(activity)

                lastClickTime = SystemClock.elapsedRealtime()

            }

            12 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as FragmentMoodMysteryBoxes.ImageItemCellView
                // The row's item is cast to MediaBean, so a row holding another type throws here.
                val bean = cell.getItem(cell.absoluteAdapterPosition) as MediaBean
                cell.dispatchItemClick(v, cell.absoluteAdapterPosition, bean)
                lastClickTime = SystemClock.elapsedRealtime()
            }

            13 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val activity = target as FragmentMoodMysteryBoxes

                activity.onBoxClick()

                lastClickTime = SystemClock.elapsedRealtime()
            }

            14 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                val fragment = target as MoodFragmentDetailsPreview
                // Opens the share container for this preview, keyed by the fragment's timestamp.
                MoodNavigator.openShareContainer(fragment.requireContext(), fragment.timestamp)
                lastClickTime = SystemClock.elapsedRealtime()
            }

            15 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val holder = target as LocationAddressViewHolder
                val item = holder.getItem(holder.absoluteAdapterPosition)
                (holder.selectionHand as com.seldevex.android.base.SelectionHand<Any?>).selectData = item
                // selectData now holds the tapped item, so the dispatch below passes that same
                // object. This notify reads selectPosition before it is updated, which redraws the
                // previously selected row.
                holder.adapter.notifyItemChanged(holder.selectionHand.selectPosition)
                holder.dispatchItemClick(v, holder.absoluteAdapterPosition, holder.selectionHand.selectData)
                holder.adapter.notifyItemChanged(holder.absoluteAdapterPosition)
                // Recording the new position last keeps the earlier notify aimed at the old row.
                holder.selectionHand.selectPosition = holder.absoluteAdapterPosition
                lastClickTime = SystemClock.elapsedRealtime()
            }

            16 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as DateListCellView
                val item = cell.adapter.getItem(cell.absoluteAdapterPosition) as String
                // The old position is saved first because selectPosition is overwritten two lines
                // below and both rows must be redrawn. For example, moving from row 2 to row 5
                // notifies row 2 and then row 5.
                val oldPosition = cell.selectionHand.selectPosition
                cell.selectionHand.selectData = item
                cell.selectionHand.selectPosition = cell.absoluteAdapterPosition
                cell.adapter.notifyItemChanged(oldPosition)
                cell.adapter.notifyItemChanged(cell.selectionHand.selectPosition)
                cell.dispatchItemClick(v, cell.absoluteAdapterPosition, item)
                lastClickTime = SystemClock.elapsedRealtime()
            }

            17 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as CityCellView
                val item = cell.getItem(cell.layoutPosition)
                // Province rows are not dispatched, so only non-province items reach the listener,
                // though the click still resets the timer.
                if (!item.province) {
                    cell.dispatchItemClick(v, cell.layoutPosition, item)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

            18 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as CityPickerActivity.SelectCityCellView
                // The item and position are captured before removal, because after
                // notifyItemRemoved the holder may no longer report that adapter position.
                val item = cell.getItem(cell.absoluteAdapterPosition)
                val items = cell.adapter.items
                val position = cell.absoluteAdapterPosition
                // The tapped city is removed and the removal announced before the listener is
                // told. With items [A, B, C] and a tap on B at position 1, the list becomes [A, C]
                // and the listener receives (1, B).
                items.removeAt(position)
                cell.adapter.notifyItemRemoved(position)
                cell.dispatchItemClick(v, position, item)
                lastClickTime = SystemClock.elapsedRealtime()
            }

            19 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val activity = target as CityPickerActivity
                val selectItems = activity.mSelectAdapter.currentItems()
                // Nothing opens when currentItems() is empty, but the click still resets the
                // timer.
                if (selectItems.isNotEmpty()) {
                    val fmg = activity.supportFragmentManager
                    // The adapter's own items list, cast to MutableList<City>, goes into the
                    // dialog arguments under "select_city".
                    val selectCities = activity.mSelectAdapter.items as MutableList<City>
                    CreateTripTipsBaseInfoFragment().apply {
                        this.arguments = bundleOf("select_city" to selectCities)
                        // STYLE_NORMAL with theme 0 sets no explicit theme for the dialog.
                        this.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, 0)

                    }.show(fmg, "CreateTripTipsBaseInfoFragment")
                }

                lastClickTime = SystemClock.elapsedRealtime()
            }

            20 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                val fragment = target as TripWebViewActivity
                fragment.finish()
                lastClickTime = SystemClock.elapsedRealtime()
            }

            21 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                val fragment = target as DataBackupActivity

                // BackupAndClearTask runs as the coroutine body on the activity's lifecycleScope,
                // so it is cancelled if that lifecycle is destroyed first.
                fragment.lifecycleScope.launch(
                    block = BackupAndClearTask(fragment)
                )
                lastClickTime = SystemClock.elapsedRealtime()
            }

            22 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as ItineraryFlightCellView
                cell.dispatchItemClick(v, cell.absoluteAdapterPosition, cell.getItem(cell.absoluteAdapterPosition))
                lastClickTime = SystemClock.elapsedRealtime()

            }

            23 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                val cell = target as ItineraryHotelCellView
                // Instead of dispatching, this forwards the click to the row's itemView, and
                // whatever click listener that view has handles it.
                cell.itemView.performClick()
                lastClickTime = SystemClock.elapsedRealtime()
            }

            24 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as ItineraryTrainCellView
                cell.dispatchItemClick(v, cell.absoluteAdapterPosition, cell.getItem(cell.absoluteAdapterPosition))
                lastClickTime = SystemClock.elapsedRealtime()
            }

            25 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                // This branch uses a 300 ms window. At lastClickTime 1000, a click at 1250 is
                // dropped here but would pass in the 200 ms branches.
                if (hapticRealtime - lastClickTime < 300) {
                    return
                }
                // The tapped view is tagged "click" before dispatch, so the receiver can see the
                // tag on the view it is handed.
                v.tag = "click"
                val cell = target as MainTipsCellView
                cell.dispatchItemClick(v, cell.layoutPosition,
                    cell.getItem(cell.layoutPosition)
                )
                lastClickTime = SystemClock.elapsedRealtime()
            }

            26 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as MapViewDayCellView
                // The item is cast to Int. The selection moves as in kind 9, and selectData is
                // also set to that Int after the redraws are requested.
                val item = cell.getItem(cell.absoluteAdapterPosition) as Int
                cell.dispatchItemClick(v, cell.absoluteAdapterPosition, item)
                cell.adapter.notifyItemChanged(cell.absoluteAdapterPosition)
                cell.adapter.notifyItemChanged(cell.selectionHand.selectPosition)
                cell.selectionHand.selectPosition = cell.absoluteAdapterPosition
                cell.selectionHand.selectData = item
                lastClickTime = SystemClock.elapsedRealtime()
            }

            27 -> {
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as SummaryFeedItemCellView
                // bindingAdapterPosition is used for both the lookup and the dispatch.
                cell.dispatchItemClick(v, cell.bindingAdapterPosition, cell.getItem(cell.bindingAdapterPosition))
                lastClickTime = SystemClock.elapsedRealtime()
            }

            28 -> {

                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as CityCellView2

                // selectPosition is set first and the previous value is not kept, so the whole
                // list is redrawn with notifyDataSetChanged rather than just two rows.
                cell.selectionHand.selectPosition = cell.absoluteAdapterPosition
                val item = cell.getItem(cell.absoluteAdapterPosition)
                cell.dispatchItemClick(v, cell.absoluteAdapterPosition, item)
                cell.adapter.notifyDataSetChanged()

                lastClickTime = SystemClock.elapsedRealtime()
            }

            else -> {
                // Reached for every kind not matched above, including negatives and values over
                // 28.
                val hapticRealtime = CommonUtils.hapticAndTimestamp(v, HapticFeedbackConstants.CONTEXT_CLICK, "v")
                if (hapticRealtime - lastClickTime < 200) {
                    return
                }
                val cell = target as HotCityFragment.CityCellView
                val item = cell.getItem(cell.layoutPosition)
                cell.dispatchItemClick(v, cell.layoutPosition, item)
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }

    }

}
