/*
 * Routes many unrelated callbacks through one Function1: the selector fixed at construction picks
 * a branch of invoke, and that branch casts the captured receiver and payload, and the incoming
 * value, to the types it expects. The branches refresh map previews, repaint calendar cells, fill
 * airport fields, build a hotel day map, emit lazy-list content, set permission grant actions,
 * update checklist screens, refresh the programme list and forward failures. The object keeps no
 * state beyond its three constructor values, but most branches change the receiver or payload
 * objects they were given. If the value, receiver or payload has the wrong type for the selector,
 * the first cast on it throws.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.callbacks

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import app.base.livedata.LiveDataObserverWrapper
import app.checklist.CheckItemStartAction
import app.checklist.DeleteCheckItemFlow
import app.checklist.ItemList
import app.checklist.ListLayoutRunnable
import app.checklist.cells.DeleteCheckItemCoroutine
import util.AppContext
import app.devicepicker.ListIndexLambda
import dimens.Dimens as DisplayUtils
import app.failure.FailureConsumer
import app.failure.FailureHolder
import app.handler.CallbackHolder
import app.home.event.ProgrammeUpdateEvent
import app.coroutine.CoroutineLauncher
import app.map2.LoadingDialogHelper
import app.mood.callbacks.DispatchingLambda
import app.mood.ui.ToolbarOrHeaderContent
import app.mood.ui2.LazyListItemContent
import app.permission.util.RationaleDialogBuilder
import app.popup2.NoteLoadAction
import app.travel.schedule.MapScenesData
import app.ui.actions.ActionHandler
import app.ui.edit.selectHotelDay
import app.ui2.getCellItems
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.view.CustomMonthView
import com.seldevex.app.mood.view.CustomWeekView
import com.seldevex.app.galvedex.FragmentTravelNoteHome
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.databinding.ActivityCheckItemListLayoutBinding
import com.seldevex.v.databinding.ActivityCheckListHomeLayoutBinding
import com.seldevex.v.databinding.FragmentProgrammeHomeV2LayoutBinding
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment
import com.seldevex.v.ui.edit.HotelMapViewFragment
import com.seldevex.v.ui.list.CheckListViewModel
import com.seldevex.v.ui.list.TodoCheckDetailActivity
import com.seldevex.v.ui.list.TodoCheckListActivity
import com.seldevex.v.ui.list.TodoCheckListHomeActivity
import app.checklist.UserCheckList
import com.seldevex.v.ui.list.cells.ItemPageCellView
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import com.seldevex.v.ui.vm.MapViewModel
import com.seldevex.v.utils.ObservableList

/** One [Function1] whose body is chosen by [selector]; [receiver] and [payload] are the captured values. */
class DispatchLambda(
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {
    /**
     * Every selector from 0 to 16 has its own branch, and any other number falls to the else
     * branch. Most branches return Unit, but branches 2 and 3 return null.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                // This cast only checks the argument type; the smart cast then lets the branch
                // read value.destinations without a new variable.
                value as MapScenesData
                val receiver = receiver as TripAllMapPreviewActivity
                val city = payload as String
                // The new scene data is stored before the empty check, so the preview keeps it
                // even when a per-city fetch is also started.
                receiver.mapAdapter = value
                // A city fetch runs only when the scenes have no destinations and a city name was
                // captured, so an empty name skips the fetch. Unlike branch 1, this branch also
                // closes the loading dialog first.
                if (value.destinations.isEmpty() && city.length > 0) {
                    LoadingDialogHelper.dismissLoading()
                    val map = MapViewModel.fetchCityData(city)
                    // The observer is tied to the activity's lifecycle, so it stops getting
                    // updates once the activity is destroyed.
                    map.observe(receiver, LiveDataObserverWrapper(ActionHandler(receiver, 22), 12))
                }
                // The property is read back into a local so that the null check gives a non-null
                // value to pass to the coroutine.
                val mapAdapter = receiver.mapAdapter
                if (mapAdapter != null) {
                    CoroutineLauncher.launch(
                        receiver.lifecycleScope, null, null,
                        RouteLoadCoroutine(receiver, mapAdapter), 3
                    )
                }
                return Unit
            }
            1 -> {
                value as MapScenesData
                // This branch follows the same steps as branch 0, but for the tips fragment.
                val receiver = receiver as TripTipsMapPreviewFragment
                val city = payload as String
                receiver.tipsHolder = value
                if (value.destinations.isEmpty() && city.length > 0) {
                    val map = MapViewModel.fetchCityData(city)
                    val viewLifecycleOwner = receiver.viewLifecycleOwner
                    // The observer uses viewLifecycleOwner rather than the fragment itself, so
                    // updates stop when the fragment's view is destroyed.
                    map.observe(
                        viewLifecycleOwner,
                        LiveDataObserverWrapper(ActionHandler(receiver, 24), 14)
                    )
                }
                val tipsHolder = receiver.tipsHolder
                if (tipsHolder != null) {
                    CoroutineLauncher.launch(
                        receiver.lifecycleScope, null, null,
                        RefreshMapPreviewAction(receiver, tipsHolder), 3
                    )
                }
                return Unit
            }
            2 -> {
                // The bitmap is only a ready signal and is not used. Only the captured rectangle
                // is repainted.
                value as Bitmap
                val receiver = receiver as CustomMonthView
                val rect = payload as RectF
                // toInt truncates toward zero, so RectF(10.7, 20.2, 30.9, 40.5) repaints the area
                // 10, 20, 30, 40.
                receiver.postInvalidate(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
                return null
            }
            3 -> {
                // This branch works like branch 2, but it repaints the week view instead of the
                // month view.
                value as Bitmap
                val receiver = receiver as CustomWeekView
                val rect = payload as RectF
                receiver.postInvalidate(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
                return null
            }
            4 -> {
                value as PoiInfoItem
                val receiver = receiver as AppCompatTextView
                val payload = payload as EditTravelFlightRecordFragment
                // Every occurrence of the fixed text is removed from the place name before it is
                // shown.
                receiver.text = value.name.replace("航站楼", "")
                // The save button is checked again after each pick, so it becomes enabled as soon
                // as the form is complete.
                payload.binding.btnSave.isEnabled = payload.isFormComplete()
                // The id comparison tells whether the picked place belongs to the departure field;
                // any other text view is treated as the destination field.
                if (receiver.id == payload.binding.layoutFlight.tvDepartureAirport.id) {
                    payload.startLocation = LongLat(value.longitude, value.latitude)
                    payload.arrivalAirport = value.cityname
                } else {
                    payload.endLocation = LongLat(value.longitude, value.latitude)
                    payload.airline = value.cityname
                }
                return Unit
            }
            5 -> {
                val locationPoints = value as List<ScheduleDestination>
                val receiver = receiver as HotelMapViewFragment
                val addressName = payload as String
                // The LinkedHashMap keeps days in the order they first appear, with each day's
                // stops in their original order.
                val allDays = LinkedHashMap<String, MutableList<ScheduleDestination>>()
                for (item in locationPoints) {
                    allDays.getOrPut(item.day) { mutableListOf() }.add(item)
                }
                receiver.placeholder = allDays
                val dayStops = ArrayList<ScheduleDestination>()
                for (item in locationPoints) {
                    // Stops with a null city are compared as an empty string. The match is
                    // case-sensitive, so it only finds cities whose name contains addressName
                    // exactly.
                    if ((item.city ?: "").contains(addressName, false)) {
                        dayStops.add(item)
                    }
                }
                val firstStops = ArrayList<ScheduleDestination>()
                val setSeen = HashSet<String>()
                // HashSet.add returns false for a day already seen, so firstStops keeps only the
                // first matching stop of each day.
                for (item in dayStops) {
                    if (setSeen.add(item.day)) {
                        firstStops.add(item)
                    }
                }
                // Precondition: at least one stop's city must contain addressName, or first()
                // throws. For example, with stops D1 Paris, D1 Lyon and D2 Paris and the address
                // Paris, the target day is D1 and the only target stop is D1 Paris.
                val targetDay = firstStops.first().day
                val targetStops = ArrayList<ScheduleDestination>()
                for (item in dayStops) {
                    if (item.day == targetDay) {
                        targetStops.add(item)
                    }
                }
                val targetLocationPoints = targetStops
                    .map { LocationPoint(it.longLat.latitude, it.longLat.longitude) }
                    .toCollection(ArrayList())
                // The same list is assigned before the hotel location is added, so the receiver's
                // locationPoints also end with the hotel point. selectedLocation must be set
                // already, or the !! throws.
                receiver.locationPoints = targetLocationPoints
                targetLocationPoints.add(receiver.selectedLocation!!)
                receiver.selectHotelDay(targetDay)
                receiver.mDayFlagAdapter.clear()
                val flagItems = ArrayList<HeaderFeedItem>()
                for (item in firstStops) {
                    // Each day gets one flag item, labelled with the city of that day's first
                    // matching stop.
                    flagItems.add(HeaderFeedItem("", "", item.city, "", false, item.day))
                }
                receiver.mDayFlagAdapter.submitList(flagItems)
                // The adapter is cleared first, so every flag is reported as newly inserted,
                // starting at position 0.
                receiver.mDayFlagAdapter.notifyItemRangeInserted(0, flagItems.size)
                return Unit
            }
            6 -> {
                value as LazyListScope
                // The first list is captured for the sticky header only. The items below come from
                // the state's current value.
                val resources = receiver as List<*>
                val resourcesState = payload as MutableState<List<*>>
                run {
                    value.stickyHeader(
                        content = {
                            ToolbarOrHeaderContent(1, resources, resourcesState)
                        }
                    )
                    // This name shadows the captured list, so the item count, keys and content all
                    // use the state's value as it is when the builder runs.
                    val resources = resourcesState.value
                    value.items(
                        resources.size,
                        null,
                        ListIndexLambda(resources, 16),
                        itemContent = { index ->
                            LazyListItemContent(2, resources)(this, index)
                        }
                    )
                    return Unit
                }
            }
            7 -> {
                // The error is not used; the pending runnable is simply removed from the handler
                // so it never runs.
                value as Throwable
                (receiver as CallbackHolder).handler.removeCallbacks(payload as Runnable)
                return Unit
            }
            8 -> {
                value as RationaleDialogBuilder
                // The note load action runs only after the dialog reports that the permission was
                // granted.
                value.onGranted = NoteLoadAction(
                    receiver as FragmentTravelNoteHome,
                    payload as TravelNoteEntity,
                )
                return Unit
            }
            9 -> {
                value as RationaleDialogBuilder
                value.onGranted = DispatchingLambda(
                    receiver as FragmentTravelNoteList,
                    payload as TravelNoteEntity,
                    29
                )
                return Unit
            }
            10 -> {
                value as List<Any?>
                val receiver = receiver as SimpleCellDelegateAdapter
                val payload = payload as TodoCheckDetailActivity
                // The list is submitted and then announced as inserted from position 0. It is also
                // passed, cast to check items, to updateProgress.
                receiver.submitList(value)
                receiver.notifyItemRangeInserted(0, value.size)
                payload.updateProgress(value as List<CheckItemEntity>)
                return Unit
            }
            11 -> {
                // The Long value is not used. The confirm button is enabled only while at least
                // one item is selected.
                value as Long
                (receiver as ActivityCheckItemListLayoutBinding).btnConfirm.isEnabled =
                    !(payload as SelectionHand<*>).selectList.isEmpty()
                return Unit
            }
            12 -> {
                // Here the value is a height in pixels, and 0 means the panel is closed. Nothing
                // happens unless the activity's enabled flag is set.
                value as Float
                val receiver = receiver as TodoCheckListActivity
                val payload = payload as ActivityCheckItemListLayoutBinding
                if (receiver.enabled) {
                    // The panel's tag holds the adapter position of the row to keep in view. If no
                    // tag is set, the list is not moved.
                    payload.panelContent.panelView.tag?.let { chatTag ->
                        chatTag as Int // adapterPos
                        val screenHeight = AppContext.screenHeight()
                        val chatView = payload.rvCheckItems
                        val chatHolder = chatView.findViewHolderForAdapterPosition(chatTag)
                        val movedChatHeight =
                            if (screenHeight - (chatHolder?.itemView?.bottom ?: 0) < value) {
                                if (value == 0f) value else -value
                            } else {
                                0f
                            }
                        chatView.animate().translationY(movedChatHeight)
                    }
                    payload.panelContent.panelView
                        .animate()
                        .setDuration(0L)
                        .translationY(if (value == 0f) value else -(value - DisplayUtils.dpToPx(15)))
                        .withStartAction(CheckItemStartAction(payload, value))
                        .withEndAction(ListLayoutRunnable(value, receiver, payload))
                }
                return Unit
            }
            13 -> {
                value as CheckItemEntity?
                val payload = payload as SimpleCellDelegateAdapter
                (receiver as ItemList).let { uploadItem ->
                    value?.let { value ->
                        uploadItem.checks.add(value)
                        // This looks up the row by the group's position among the adapter's
                        // current items.
                        val uploadItemPos = payload.currentItems().indexOf(uploadItem)
                        payload.notifyItemChanged(uploadItemPos)
                    }
                }
                return Unit
            }
            14 -> {
                value as Int
                val receiver = receiver as ActivityCheckListHomeLayoutBinding
                val payload = payload as TodoCheckListHomeActivity
                val item =
                    receiver.rvCheckLists.getCellItems()[value] as UserCheckList
                // ViewModelProvider returns the CheckListViewModel already stored for this
                // activity, so the delete runs in that ViewModel's scope.
                val viewModel = ViewModelProvider(payload)[CheckListViewModel::class.java]
                CoroutineLauncher.launch(
                    viewModel.viewModelScope, null, null,
                    DeleteCheckItemFlow(viewModel, item.id, null), 3
                )
                // The list is reloaded as soon as the delete has been launched.
                payload.loadItems()
                return Unit
            }
            15 -> {
                value as Int
                val receiver = receiver as ItemPageCellView
                val payload = payload as ObservableList<Any>
                val item = receiver.binding.recyclerView.getCellItems()[value] as CheckItemEntity
                val upperItem = receiver.getItem(receiver.absoluteAdapterPosition) as ItemList
                // The item is removed from the observable list and deleted only if the parent
                // group still held it, so a repeated tap on the same item does nothing.
                if (upperItem.checks.remove(item)) {
                    payload.remove(item)
                    // If the view has no lifecycle owner, the item stays removed from both lists
                    // but no delete coroutine is launched.
                    receiver.itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.let {
                        CoroutineLauncher.launch(
                            it, null, null,
                            DeleteCheckItemCoroutine(receiver, item, value, null), 3
                        )
                    }
                }
                return Unit
            }
            16 -> {
                // A null event is ignored.
                value as ProgrammeUpdateEvent?
                val receiver = receiver as FragmentProgrammeHomeV2
                val payload = payload as FragmentProgrammeHomeV2LayoutBinding
                value?.let { ev ->
                    val pos = ev.position
                    // A row is redrawn only for a non-negative position and when an adapter is
                    // attached.
                    if (pos >= 0 && payload.rvProgrammes.adapter != null) {
                        payload.rvProgrammes.adapter?.notifyItemChanged(pos)
                    }
                    // The trips are reloaded only when the event reports a positive count.
                    if (ev.count > 0) {
                        FragmentProgrammeHomeV2.loadTrips(receiver, false)
                    }
                }
                return Unit
            }
            else -> {
                // The error is not used. The holder's stored failure is passed to the consumer
                // instead.
                value as Throwable
                (payload as FailureHolder).failure.let {
                    (receiver as FailureConsumer).accept(it)
                }
                return Unit
            }
        }
    }
}
