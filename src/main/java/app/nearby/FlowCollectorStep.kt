/*
 * Routes items from a flow to one of several behaviours chosen by the step code. Codes 0 to 10
 * select a behaviour, and any other code treats each item as a subscriber count. Codes 0 and 1
 * fill an address list and switch its empty or loading state, codes 2 to 4 draw a track, draw
 * markers or run a POI search, and codes 5 to 10 act as general operators that pass items on to a
 * downstream collector held in value or param. Both fields are cast according to the step at emit
 * time, so a value of the wrong type fails only when the first item arrives.
 */
package app.nearby

import androidx.compose.runtime.MutableState
import app.city.flow.TransformingFlow
import app.map.CameraPadding
import app.map.amap.PoiRepository
import app.map.track.LocationDelayCoroutine
import app.map.track.TrackPointCollector
import app.map.track.TrackRenderer
import app.map2.LoadingDialogHelper
import app.map.AnchorOffset
import app.mood.flow.OnMarkerInitEvent
import app.mood.flow.UiState
import app.playservices.AppUtils
import app.ui.outline.setVisibleWithAnimation
import com.sylavia.map.sdk.AppMapView
import com.seldevex.datasource.vo.TrackLine
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.view.NearbyAddressListBottomSheetDialog
import com.seldevex.v.view.NearbyAddressListFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/** A flow collector whose behaviour is chosen by [step]; [value] and [param] hold what that step works on. */
@Suppress("UNCHECKED_CAST")
class FlowCollectorStep(
    @JvmField val value: Any?,
    @JvmField val param: Any?,
    @JvmField val step: Int
) : FlowCollector<Any?> {

    /**
     * Builds a step-10 collector: value is the downstream and param is the action, so the action
     * runs on each item before the item is passed on.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Any?) : this(downstream, action, 10)

    /**
     * The arguments are swapped so the step-9 branch finds the predicate in value and the result
     * holder in param.
     */
    constructor(result: Ref.ObjectRef<Any?>, predicate: suspend (Any?) -> Boolean) : this(predicate, result, 9)

    /** Emits [SharingCommand.START] once, on the first positive subscriber count. */
    suspend fun onSubscriptionCount(count: Int) {
        // Zero or negative counts do nothing, and the BooleanRef keeps START from being emitted a
        // second time while the same ref is shared.
        if (count > 0) {
            val started = value as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (param as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(item: Any?) {
        // Each branch casts value, param and item to the types it needs, so the step fixes which
        // arguments the constructor must get.
        when (step) {
            0 -> {
                val list = item as List<*>
                LoadingDialogHelper.dismissLoading()
                val adapter = value as SimpleCellDelegateAdapter
                adapter.submitList(list)
                // The insert is notified from the adapter's item count after the list has been
                // submitted.
                adapter.notifyItemRangeInserted(adapter.itemCount, list.size)
                val empty = list.isEmpty()
                val dialog = param as NearbyAddressListBottomSheetDialog
                if (empty && dialog.errorTracker.mode == 1) {
                    AppUtils.logIfNotEmpty("暂无数据")
                    dialog.dismiss()
                }
                if (list.isEmpty() && dialog.errorTracker.mode != 1) {
                    dialog.cellAdapter.setLoadingState()
                }
            }
            1 -> {
                val list = item as List<*>
                LoadingDialogHelper.dismissLoading()
                val adapter = value as SimpleCellDelegateAdapter
                adapter.submitList(list)
                adapter.notifyItemRangeInserted(adapter.itemCount, list.size)
                val fragment = param as NearbyAddressListFragment
                val isEmpty = list.isEmpty() && fragment.stateHolder.mode == 1
                // The empty view is inflated lazily, the first time it is needed
                if (isEmpty && fragment.emptyStub != null && fragment.emptyBinding == null) {
                    val stub = fragment.emptyStub
                    val binding = DefaultEmptyLayoutBinding.bind(stub.inflate())
                    fragment.emptyBinding = binding
                    binding.emptyImage.setImageResource(R.drawable.dimen_stay_no_search_data)
                    fragment.emptyBinding!!.emptyText.text = "暂无内容"
                }
                fragment.emptyBinding?.rootLayout?.setVisibleWithAnimation(isEmpty)
                if (list.isEmpty() && fragment.stateHolder.mode != 1) {
                    fragment.cellAdapter.setLoadingState()
                }
            }
            2 -> {
                val line = item as TrackLine
                // The points are copied to a list so the TransformingFlow walks a fixed snapshot
                // of the line.
                val points = line.points.toList()
                val arrayList = ArrayList<Any>()
                val arrayList2 = ArrayList<Any>()
                // The inner collector uses the step-10 constructor, so the LocationDelayCoroutine
                // action runs before each point reaches the TrackPointCollector, which adds it to
                // the two lists.
                TransformingFlow(points, 2).collect(
                    FlowCollectorStep(
                        TrackPointCollector(arrayList, arrayList2, line, value as TrackRenderer, param as AppMapView),
                        LocationDelayCoroutine(2, null)
                    )
                )
            }
            3 -> {
                val state = item as UiState
                // Other UiState types, and events whose marker list is empty, leave the map as it
                // is.
                if (state is OnMarkerInitEvent) {
                    if (!state.uiMarker.isEmpty()) {
                        val appMapView = value as AppMapView
                        // Overlays are cleared first so that markers from an earlier event do not
                        // pile up on the map.
                        appMapView.clearOverlays()
                        appMapView.addMarkers(AnchorOffset(), state.uiMarker)
                        appMapView.setMarkToTop(state.locationPoint)
                        // The padding is read from the MutableState when each event arrives, so it
                        // follows the latest layout value.
                        val padding = (param as MutableState<*>).value as CameraPadding
                        appMapView.drawRoutes(state.point, false, padding)
                    }
                }
            }
            4 -> {
                val keyword = item as String
                val context = (param as CreateOrEditTripTipsFragment).requireContext()
                val downstream = value as FlowCollector<Any?>
                // The search suspends this collector until it returns, so a new keyword is handled
                // only after the previous search has emitted its result.
                val result = PoiRepository.get().searchPois(keyword, "", "", context, 1)
                downstream.emit(result)
            }
            5 -> {
                // Records a failure of the downstream before passing it on
                try {
                    (value as FlowCollector<Any?>).emit(item)
                } catch (e: Throwable) {
                    (param as Ref.ObjectRef<Throwable?>).element = e
                    // The exception is thrown again, so the failure still reaches the collector's
                    // caller after being recorded.
                    throw e
                }
            }
            6 -> {
                // Skips the first value, forwards the rest
                val skipped = value as Ref.IntRef
                val count = skipped.element
                // The IntRef goes from 0 to 1 on the first item and then stays at 1. For items a,
                // b, c, only b and c are forwarded.
                if (count >= 1) {
                    (param as FlowCollector<Any?>).emit(item)
                } else {
                    skipped.element = count + 1
                }
            }
            7 -> {
                // Forwards values while the predicate holds, then aborts the flow
                var emitted = false
                if ((value as suspend (Any?) -> Boolean)(item)) {
                    (param as FlowCollector<Any?>).emit(item)
                    emitted = true
                }
                if (!emitted) {
                    // Throwing from emit stops the upstream at the first item that fails the
                    // predicate, and that item is not forwarded.
                    throw kotlinx.coroutines.CancellationException("Flow was aborted")
                }
            }
            8 -> {
                // Forwards the transformed value
                val downstream = value as FlowCollector<Any?>
                val transformed = (param as suspend (Any?) -> Any?)(item)
                downstream.emit(transformed)
            }
            9 -> {
                // Stores the first value matching the predicate and aborts the flow
                if ((value as suspend (Any?) -> Boolean)(item)) {
                    (param as Ref.ObjectRef<Any?>).element = item
                    // Items that do not match leave the holder untouched. If nothing matches, it
                    // keeps the value it started with.
                    throw kotlinx.coroutines.CancellationException("Flow was aborted")
                }
            }
            10 -> {
                // Runs the action for each value before forwarding it
                val downstream = value as FlowCollector<Any?>
                (param as suspend (Any?) -> Any?)(item)
                downstream.emit(item)
            }
            else -> onSubscriptionCount((item as Number).toInt())
        }
    }
}
