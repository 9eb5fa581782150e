/*
 * Routes clicks from many list cells, popups, fragments and activities to per-screen actions,
 * chosen by an integer kind fixed at construction. Each branch casts target to the one type it
 * expects, so a target that doesn't match its kind throws ClassCastException when clicked. Every
 * branch plays haptic feedback, checks lastClickTime, runs its action and then stamps the time
 * again. Most cell branches read the bound item and forward it through dispatchItemClick, and
 * several also update a selection holder and refresh the adapter. Because lastClickTime lives on
 * the instance, the debounce applies to each listener separately, not across listeners.
 */
package app.ui.cell

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.map.menu.MapPopupCellView
import app.mood.ui.LocationAddressViewHolder
import app.travel.schedule.PlanWeatherState
import app.galvedex.cells.UIElementCellView
import com.seldevex.android.base.data.City
import com.seldevex.app.R
import com.seldevex.app.galvedex.FragmentTravelNoteHome
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.app.galvedex.TravelNotePreviewPage
import com.seldevex.app.galvedex.GalveDexMainActivity
import com.seldevex.app.widget.TripPlanCellView
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.city.TripCitySelectFragment
import com.seldevex.v.ui.details.DayFlagsCellView
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.details.adapters.PlanWeatherCellView
import com.seldevex.v.ui.edit.ContentCellView
import com.seldevex.v.ui.edit.DaysCellView
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import com.seldevex.v.ui.edit.HotelMapViewFragment
import com.seldevex.v.ui.edit.HotelPoiSearchFragment
import com.seldevex.v.ui.edit.PoiSearchFragment
import com.seldevex.v.ui.edit.cells.FlightItemCellView
import com.seldevex.v.ui.edit.cells.TrainItemCellView
import com.seldevex.v.ui.edit.models.SelectPoi
import com.seldevex.v.ui.export.ExportFileListActivity
import com.seldevex.v.ui.export.deleteExportFile
import com.seldevex.v.ui.list.CreateTodoClassifyBottomDialog
import com.seldevex.v.ui.list.TodoCheckListActivity
import com.seldevex.v.ui.list.TodoCheckListHomeActivity
import com.seldevex.v.ui.location.LocationSelectFragment
import com.seldevex.v.ui.location.SelectLocation
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import com.seldevex.v.ui.popup.CreateContentPopupArrow
import com.seldevex.v.ui.popup.PopupRouteWay
import com.seldevex.v.ui.popup.PopupRouteWay2
import com.seldevex.v.ui.popup.SelectTimePeriodPopup
import com.seldevex.v.view.SelectDayBottomSheetDialog
import kotlinx.coroutines.launch
import app.map.moveCamera
import strings.orDefault
import views.adaptToActivity

/**
 * Shared click listener for many cells and screens; [kind] selects the action.
 * Clicks closer than 200 ms to the previous handled click are ignored.
 */
class DebouncedClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Elapsed-realtime timestamp of the last handled click, starting at 0, so the first click
     * passes once the clock reads at least 200 ms. Ignored clicks never update it.
     */
    var lastClickTime = 0L

    /**
     * Haptic feedback fires before the time check, so even clicks that get ignored still vibrate.
     */
    override fun onClick(view: View) {
        // Kinds 0 to 28 each pick one action; any other value falls to the else branch.
        when (kind) {
            0 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                // Example: last handled click stamped at 1000 ms; a tap at 1150 gives 150 < 200
                // and is dropped, while a tap at 1200 gives exactly 200 and runs.
                if (now - lastClickTime >= 200L) {
                    val card = target as TripCitySelectFragment.SelectCityCellView
                    // absoluteAdapterPosition is the row's position in the RecyclerView's outer
                    // adapter, as opposed to the bindingAdapterPosition used by other branches.
                    val d = card.getItem(card.absoluteAdapterPosition) as City
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, d)
                    // The stamp is read again after the action, so the 200 ms window counts from
                    // when the action finished, not from when the tap arrived.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            1 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val frag = target as TripCitySelectFragment
                    // The typed search text becomes a free-form City. The callback is optional,
                    // but dismiss runs either way.
                    frag.onCitySelected?.let { cb -> cb(City("", frag.binding.searchInput.text.toString())) }
                    frag.dismiss()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            2 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as DayFlagsCellView
                    // The bound item must be a HeaderFeedItem; its day value becomes the selection
                    // data below.
                    val d = card.getItem(card.bindingAdapterPosition) as HeaderFeedItem
                    card.dispatchItemClick(view, card.bindingAdapterPosition, d)
                    // Position and data are stored before the full refresh so every row can redraw
                    // against the new selection, which also clears the previously highlighted day.
                    card.selectionHand.selectPosition = card.bindingAdapterPosition
                    (card.selectionHand as com.seldevex.android.base.SelectionHand<Any?>).selectData = d.day.toInt()
                    card.adapter.notifyDataSetChanged()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            3 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val act = target as TripAllMapPreviewActivity
                    // The label is the current route text with its fixed prefix removed; if the
                    // text is null, orDefault supplies the fixed default label.
                    val label = act.getBinding().routeWayText.text
                        ?.toString()
                        ?.replace("路线:", "")
                        .orDefault("骑行路线")
                    PopupRouteWay2(act, label).apply {
                        // The popup's pair is handed over in reverse order: second first, then
                        // first.
                        onRouteWaySelected = { pair ->
                            act.setRouteWay(pair.second, pair.first)
                        }
                    }.showPopupWindow(view)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            4 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as PlanWeatherCellView
                    val d = card.getItem(card.bindingAdapterPosition) as PlanWeatherState
                    // Rows without weather are not forwarded, but the click still counts for
                    // debouncing.
                    if (d.hasWeather) {
                        card.dispatchItemClick(view, card.bindingAdapterPosition, d)
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            5 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as ContentCellView
                    // layoutPosition reflects the last layout pass rather than the adapter's
                    // pending updates.
                    val poi = card.getItem(card.layoutPosition) as PoiInfoItem
                    // Toggles membership keyed by poi.id: tapping a selected POI removes it, and
                    // tapping it again re-adds it.
                    if (card.selectPoiList.containsKey(poi.id)) {
                        card.selectPoiList.remove(poi.id)
                    } else {
                        val photos = poi.coverUrl.orDefault("")
                        val selectedPoi = SelectPoi(
                            poi.id, poi.address,
                            LongLat(poi.longitude, poi.latitude),
                            photos, poi.cityname,
                            poi.cityCode, poi.name,
                        )
                        card.selectPoiList.put(poi.id, poi)
                    }
                    // Dispatch happens after the toggle, so listeners see the updated
                    // selectPoiList.
                    card.dispatchItemClick(view, card.layoutPosition, poi)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            6 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as DaysCellView
                    // The item is read as a nullable Int, and the selection set is then reduced to
                    // just this day.
                    val d = card.getItem(card.absoluteAdapterPosition) as Int?
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, d)
                    card.select.clear()
                    card.select.add(d!!)
                    // A full refresh is needed because the previously selected day's row must also
                    // redraw.
                    card.adapter.notifyDataSetChanged()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            7 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as EditTipsDestRecordFragment.ItemCellView
                    // The item is dispatched before removal, so the listener still receives it.
                    // Removing first would shift later items into pos.
                    val pos = card.itemPosition()
                    card.dispatchItemClick(view, pos, card.getItem(pos))
                    card.adapter.items.removeAt(pos)
                    // After removeAt, every following row's position changes, so the whole list is
                    // rebound.
                    card.adapter.notifyDataSetChanged()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            8 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val frag = target as HotelMapViewFragment
                    // Requires selectedLocation to be set; the !! throws if it is null. The camera
                    // centres there at zoom level 16.
                    frag.getBinding().let { b ->
                        b.mapView.moveCamera(frag.selectedLocation!!, 16f)
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            9 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as HotelPoiSearchFragment.ContentCellView
                    val poi = card.getItem(card.layoutPosition) as PoiInfoItem
                    card.dispatchItemClick(view, card.layoutPosition, poi)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            10 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val frag = target as PoiSearchFragment
                    // A day above zero counts as already chosen and is reused directly; otherwise
                    // the user is asked to pick one.
                    if (frag.selectedDay() > 0) {
                        frag.selectDay(frag.selectedDay(), null)
                    } else {
                        val fragmentManager = frag.childFragmentManager
                        // The sheet is shown through the fragment's child fragment manager and
                        // receives the trip's travelId as its argument.
                        SelectDayBottomSheetDialog().apply {
                            arguments = bundleOf("travelId" to frag.tripInfo().travelId)
                            show(fragmentManager, "SelectDayBottomSheetDialog")
                            // The callback is assigned after show(). It only runs later, when the
                            // user picks a day: the sheet hands the day to the search page's ActionLambda2 kind 8.
                            cachedAdapter = app.devicepicker.ActionLambda2(frag, 8)
                        }
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            11 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as FlightItemCellView
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, card.getItem(card.absoluteAdapterPosition))
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            12 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as TrainItemCellView
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, card.getItem(card.absoluteAdapterPosition))
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            13 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as ExportFileListActivity.ExportFileCellView
                    // The delete runs in a coroutine tied to the row's view-tree lifecycle. If no
                    // lifecycle owner is attached, nothing is deleted, but the click is still
                    // stamped.
                    card.itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        card.deleteExportFile()
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            14 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as FragmentTravelNoteHome.TravelNoteCellView
                    val d = card.getItem(card.absoluteAdapterPosition) as TravelNoteEntity
                    // Opens GalveDexMainActivity at the preview page for this note. planId is
                    // passed as "linkId".
                    ContextCompat.startActivity(
                        card.itemView.context,
                        Intent(card.itemView.context, GalveDexMainActivity::class.java)
                            .putExtras(bundleOf("startDestination" to R.id.edit_travel_preview_page, "noteId" to d.noteId, "linkId" to d.planId)),
                        null
                    )
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            15 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    // Same navigation as kind 14, for the note list screen's cell type.
                    val card = target as FragmentTravelNoteList.TravelNoteCellView
                    val d = card.getItem(card.absoluteAdapterPosition) as TravelNoteEntity
                    // No launch options are passed; the intent extras select the preview
                    // destination and the note.
                    ContextCompat.startActivity(
                        card.itemView.context,
                        Intent(card.itemView.context, GalveDexMainActivity::class.java)
                            .putExtras(bundleOf("startDestination" to R.id.edit_travel_preview_page, "noteId" to d.noteId, "linkId" to d.planId)),
                        null
                    )
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            16 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    (target as TravelNotePreviewPage).dismiss()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            17 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as CreateTodoClassifyBottomDialog.ColorItemCellView
                    // The selection moves before dispatch, so the listener sees the new
                    // selectPosition. The full refresh then redraws both the old and the new
                    // colour rows.
                    card.selection.selectPosition = card.absoluteAdapterPosition
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, card.getItem(card.absoluteAdapterPosition))
                    card.adapter.notifyDataSetChanged()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            18 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val act = target as TodoCheckListActivity
                    val fragmentManager = act.supportFragmentManager
                    // Opens the classify sheet with offset 0 in the activity's fragment manager.
                    CreateTodoClassifyBottomDialog().apply {
                        arguments = bundleOf("offset" to 0)
                        show(fragmentManager, "CreateTodoClassifyBottomDialog")
                        // After a category is created, the activity reloads its list into
                        // mAdapter, passing true.
                        onCreated = { act.loadList(act.mAdapter, true) }
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            19 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as TodoCheckListHomeActivity.ItemPageCellView
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, card.getItem(card.absoluteAdapterPosition))
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            20 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as UIElementCellView
                    // bindingAdapterPosition is the row's position within the adapter that bound
                    // it, which differs from the absolute position when adapters are nested.
                    card.dispatchItemClick(view, card.bindingAdapterPosition, card.getItem(card.bindingAdapterPosition))
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            21 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as MapPopupCellView
                    // Same forwarding as the else branch, but by bindingAdapterPosition instead of
                    // absoluteAdapterPosition.
                    card.dispatchItemClick(view, card.bindingAdapterPosition, card.getItem(card.bindingAdapterPosition))
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            22 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as LocationAddressViewHolder
                    (card.selectionHand as com.seldevex.android.base.SelectionHand<Any?>).selectData = card.getItem(card.absoluteAdapterPosition)
                    // refresh the previously selected row before moving the selection
                    card.adapter.notifyItemChanged(card.selectionHand.selectPosition)
                    // The listener receives the newly stored selectData, not a fresh getItem call.
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, card.selectionHand.selectData)
                    card.adapter.notifyItemChanged(card.absoluteAdapterPosition)
                    // The new position is stored last, after the old row was refreshed. Example:
                    // selection at 2, tap row 5; rows 2 and 5 are both refreshed, then
                    // selectPosition becomes 5.
                    card.selectionHand.selectPosition = card.absoluteAdapterPosition
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            23 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val frag = target as LocationSelectFragment
                    (frag.selectionHand.selectData as PoiInfoItem?)?.let { selectedPoi ->
                        val data = Intent()
                        data.putExtra(
                            "poi",
                            SelectLocation(
                                selectedPoi.cityname, selectedPoi.name, selectedPoi.address,
                                selectedPoi.latitude, selectedPoi.longitude,
                            )
                        )
                        // The chosen place travels back under the "poi" extra, built from the
                        // selected POI's city, name, address and coordinates.
                        frag.requireActivity().setResult(Activity.RESULT_OK, data)
                        // The result is set before finishing so that the calling screen receives
                        // it.
                        frag.finishWithTransition()
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            24 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as TripPlanCellView
                    // The item must be a TripPlanWithTips; it is read by layoutPosition, like
                    // kinds 5 and 9.
                    val d = card.getItem(card.layoutPosition) as TripPlanWithTips
                    card.dispatchItemClick(view, card.layoutPosition, d)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            25 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val frag = target as FragmentWorkSpaceHome
                    // The popup is built on the hosting activity.
                    CreateContentPopupArrow(frag.requireActivity()).apply {
                        // The fourth and fifth menu entries are insurance and album creation.
                        fourthListener = { frag.createInsurance() }
                        fifthListener = { frag.createAlbum() }
                        showPopupWindow(view)
                        // Runs after showPopupWindow, so the content layout is adjusted once the
                        // popup is already shown.
                        mBinding.contentLayout.adaptToActivity(frag.requireActivity())
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            26 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as PopupRouteWay.RouteWayCellView
                    // Forwards the chosen route-way row to the popup's item listener.
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, card.getItem(card.absoluteAdapterPosition))
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            27 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as PopupRouteWay2.RouteWayCellView
                    // Same as kind 26, for the second route-way popup's cell type.
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, card.getItem(card.absoluteAdapterPosition))
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            28 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    (target as SelectTimePeriodPopup).dismiss()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            else -> {
                // Any kind outside 0 to 28 lands here and expects a MapPopupCellView, so any other
                // target type throws on click.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 200L) {
                    val card = target as MapPopupCellView
                    card.dispatchItemClick(view, card.absoluteAdapterPosition, card.getItem(card.absoluteAdapterPosition))
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
