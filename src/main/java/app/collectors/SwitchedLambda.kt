/*
 * Runs one two-argument callback chosen by kind, casting target, p1 and p2 to the types that kind
 * fixes; a wrong pairing fails at the first cast. Kinds 0 to 6 return Unit except kind 3, which
 * returns whether the touch was forwarded; any other kind folds coroutine context elements into an
 * Int count.
 */
package app.collectors

import app.collectors.onDragMoveItems as C_2
import app.collectors.onDragScrollBackward as D_2
import app.collectors.onDragScrollForward as E_2
import app.collectors.ReorderItemInfo as M_2
import app.collectors.ReorderScrollDirection as Q_2
import app.collectors.scrollerStopBlock as X
import app.collectors.ReorderAxis as a0_2
import sh.calvin.reorderable.ReorderableCollectionItemScope as p_2
import app.collectors.onDragMaxScrollDistance as w_2
import actions.TargetItemFilter
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.seldevex.app.galvedex.PopupContentInput
import com.seldevex.v.databinding.FragmentEditTravelFlightRecordBinding
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment
import com.seldevex.v.ui.user.OtherLoginFragment
import common.toPartialTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector as SafeCollector
import app.collectors.isScopeCoroutine
import kotlinx.coroutines.launch
import app.mood.ui2.MoodEventHandler
import app.mood.ui2.ShowImageEvent
import tasks.CopyFileTask
import app.textlayout.DateUtils2.FORMAT_HH_MM

class SwitchedLambda(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // Countdown state of the send-code button
                val finished = p1 as Boolean
                val seconds = p2 as Long
                val fragment = target as OtherLoginFragment
                // When the countdown has finished, the button shows its idle label and is
                // re-enabled. Otherwise it shows the remaining seconds through a string resource
                // and stays disabled, so no second code can be requested mid-countdown.
                if (finished) {
                    fragment.binding.btnSendCode.text = "获取"
                    fragment.binding.btnSendCode.isEnabled = true
                } else {
                    val string = fragment.getString(2132017673, seconds)
                    fragment.binding.btnSendCode.text = string
                    fragment.binding.btnSendCode.isEnabled = false
                }
                return unit
            }
            1 -> {
                // The uri's path goes to the listener if there is one (null when uri is null); the
                // throwable is printed in every case.
                val e = p1 as Throwable
                val uri = p2 as Uri?
                val listener = target as OnKeyValueResultCallbackListener?
                listener?.onCallback(uri?.path, null)
                e.printStackTrace()
                return unit
            }
            2 -> {
                // Drag handling: moves the dragged item, scrolls near the edges and looks for a swap target
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                val holder = target as p_2
                // Consuming the change keeps other pointer handlers from acting on this drag
                // movement.
                change.consume()
                val state = holder.a
                // The delta is added to state.m before anything else, so the position computed
                // below already includes this move; with no dragged item, that is all this event
                // does.
                state.m.value = state.m.value + offset
                val draggingItem = state.d()
                if (draggingItem != null) {
                    val dragOffset = state.i(state.h(state.e()))
                    val item = draggingItem as M_2
                    val itemOffset = item.a()
                    val itemStart = Offset(itemOffset.x.toFloat(), itemOffset.y.toFloat()) + dragOffset
                    val itemSize = item.b().toSize()
                    val itemEnd = Offset(itemSize.width + itemStart.x, itemSize.height + itemStart.y)
                    val layoutInfo = state.a
                    val layoutWrapper = layoutInfo.d()
                    val direction = state.e
                    val listInfo = layoutWrapper.b_3 as LazyListLayoutInfo
                    val contentRange = layoutWrapper.z(
                        collectionScrollPadding(listInfo.orientation, direction, listInfo.reverseLayout)
                    )
                    // In a reversed layout, or a horizontal one under right-to-left direction, the
                    // reference point is the item's far edge minus state.q instead of its near
                    // edge plus state.q.
                    val fromEnd = (layoutInfo.d().b_3 as LazyListLayoutInfo).reverseLayout ||
                        (state.g == LayoutDirection.Rtl && state.f() == Orientation.Horizontal)
                    val handleOffset = if (fromEnd) itemEnd - state.q else itemStart + state.q
                    val padding = a0_2.a(
                        IntOffset.Companion,
                        state.f(),
                        (layoutInfo.d().b_3 as LazyListLayoutInfo).beforeContentPadding
                    )
                    val handlePosition = handleOffset + Offset(padding.x.toFloat(), padding.y.toFloat())
                    // Both distances are clamped at zero, so a point past the content range counts
                    // as touching that edge.
                    val distanceFromStart = (a0_2.b(handlePosition, state.f()) - contentRange.a).coerceAtLeast(0f)
                    val position = a0_2.b(handlePosition, state.f())
                    val distanceFromEnd = (contentRange.b - position).coerceAtLeast(0f)
                    val threshold = state.d
                    val scroller = state.f
                    // Speed falls linearly from 5 at the edge to 0 at the threshold: with
                    // threshold 100, distance 0 gives 100/200 = 0.5 and speed 5, and distance 50
                    // gives 0.75 and speed 2.5. The start edge is tested first.
                    val scrolling = if (distanceFromStart < threshold) {
                        scroller.b(
                            Q_2.BACKWARD,
                            (1 - ((distanceFromStart + threshold) / (threshold * 2)).coerceIn(0f, 1f)) * 10,
                            w_2(state, 0),
                            D_2(state, null)
                        )
                    } else if (distanceFromEnd < threshold) {
                        scroller.b(
                            Q_2.FORWARD,
                            (1 - ((distanceFromEnd + threshold) / (threshold * 2)).coerceIn(0f, 1f)) * 10,
                            w_2(state, 1),
                            E_2(state, null)
                        )
                    } else {
                        // Away from both edges, a stop block is launched on the scroller's scope
                        // and this event counts as not scrolling.
                        val stop = X(scroller, null)
                        scroller.b_3.launch(block = stop)
                        false
                    }
                    val mutex = state.j
                    // tryLock does not wait: if another event holds the mutex, this one skips the
                    // swap search instead of queuing.
                    if (mutex.tryLock(null)) {
                        val job = scroller.d
                        // A swap target is sought only while no scroll job is active and this
                        // event started no scroll, so items are not swapped mid-scroll.
                        if ((job == null || !job.isActive) && !scrolling) {
                            val rect = Rect(itemStart, itemEnd)
                            val items = layoutInfo.d().A()
                            val filter = TargetItemFilter(draggingItem, 10)
                            val targetItem = state.c(rect, items, Q_2.FORWARD, filter)
                            // A found target is moved in a coroutine on state.b; the mutex is
                            // released right after launching, not when the move finishes.
                            if (targetItem != null) {
                                state.b.launch(block = C_2(state, draggingItem, targetItem, null))
                            }
                        }
                        mutex.unlock(null)
                    }
                }
                return unit
            }
            3 -> {
                // Passes touches inside the anchor's bounds on to the anchor's window
                val view = p1 as View
                val event = p2 as MotionEvent
                val anchor = target as View
                // performClick runs before the bounds test, so the click is reported for every
                // touch, inside the anchor or not.
                view.performClick()
                val rect = android.graphics.Rect()
                anchor.getGlobalVisibleRect(rect)
                // The event's raw coordinates are tested against the anchor's global visible
                // rectangle; only a touch inside it is dispatched to the anchor's root view and
                // yields true.
                return if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    anchor.rootView.dispatchTouchEvent(event)
                    true
                } else {
                    false
                }
            }
            4 -> {
                val index = p1 as Int
                val urls = p2 as List<String>
                val handler = target as MoodEventHandler
                handler.invoke(ShowImageEvent(index, urls))
                return unit
            }
            5 -> {
                val flightInfoStartDepartureTime = p1 as Long
                val minDateMilliseconds = p2 as Long
                // The raw first value is kept in the departure view's tag. Both values are
                // formatted with FORMAT_HH_MM: the first is stored in flightNumber and shown as
                // departure time, the second in departureAirport and shown as arrival time.
                val fragment = target as EditTravelFlightRecordFragment
                (fragment.binding as FragmentEditTravelFlightRecordBinding).layoutTime.tvDepartureTime.tag =
                    flightInfoStartDepartureTime
                val format = FORMAT_HH_MM
                fragment.flightNumber = flightInfoStartDepartureTime.toPartialTime(format)
                fragment.departureAirport = minDateMilliseconds.toPartialTime(format)
                (fragment.binding as FragmentEditTravelFlightRecordBinding).layoutTime.tvArrivalTime.text =
                    fragment.departureAirport
                (fragment.binding as FragmentEditTravelFlightRecordBinding).layoutTime.tvDepartureTime.text =
                    fragment.flightNumber
                return unit
            }
            6 -> {
                val url = p2 as String
                val contentInput = target as PopupContentInput
                // p1 is ignored; the copy runs in contentInput's lifecycleScope, so it is
                // cancelled when that lifecycle is destroyed.
                contentInput.lifecycleScope.launch(block = CopyFileTask(url, null))
                return unit
            }

            else -> {
                // Checks that an emission comes from the collecting coroutine
                var r = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Fetches the collector's own element under the same key, so each element of the
                // emitting context is compared with its counterpart.
                val parent = (target as SafeCollector<*>).collectContext[key]

                // For the Job key, walk up from the emitting job past scope coroutines until
                // reaching the collector's job or a non-scope job. Stopping anywhere but the
                // collector's job means another coroutine emitted, which throws.
                if (key === Job) {
                    val assertedJob = parent as Job?
                    var job: Job? = element as Job
                    var emissionParent: Job? = null
                    while (job != null) {
                        if (job === assertedJob || !isScopeCoroutine(job)) {
                            emissionParent = job
                            break
                        }
                        job = job.parent
                    }

                    if (emissionParent !== assertedJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $assertedJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }

                    // The job is counted only when the collector's context has one.
                    if (assertedJob != null) {
                        r++
                    }
                } else if (element !== parent) {
                    // A differing element sets the count to Int.MIN_VALUE so the total cannot
                    // match; an equal one adds 1, so a count of 2 becomes 3.
                    r = Int.MIN_VALUE
                } else {
                    r++
                }
                return r
            }
        }
    }
}
