package app.collectors

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.MutableState
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyCollectionState
import sh.calvin.reorderable.Scroller

/*
 * Reflection access to the internals of the served reorderable library
 * (sh.calvin.reorderable:reorderable-android 2.4.3) that SwitchedLambda kind 2 reads: that kind is
 * the drag handler of ReorderableCollectionItemScopeImpl.draggableHandle with
 * ReorderableLazyCollectionState.onDrag written out. The library keeps these members private or
 * internal, so each one is reached through Java reflection; its KDoc names the library member.
 * The members carry the names the shrunk copy calls them by. Internal members end in
 * `$reorderable_release`; Offset, IntOffset and IntSize travel as their packed Long.
 */

private fun libraryClass(name: String): Class<*> = Class.forName("sh.calvin.reorderable.$name")

private fun field(owner: Class<*>, name: String): Field = owner.getDeclaredField(name).apply { isAccessible = true }

private fun method(owner: Class<*>, name: String, vararg params: Class<*>): Method =
    owner.getDeclaredMethod(name, *params).apply { isAccessible = true }

private fun construct(className: String, vararg args: Any?): Any =
    libraryClass(className).declaredConstructors.single().apply { isAccessible = true }.newInstance(*args)

private val stateClass = ReorderableLazyCollectionState::class.java
private val longType = java.lang.Long.TYPE

private fun ReorderableLazyCollectionState<*>.read(name: String): Any? = field(stateClass, name).get(this)

private fun Scroller.read(name: String): Any? = field(Scroller::class.java, name).get(this)

/** A value class from its packed Long (its `box-impl`). */
private fun <T> box(type: Class<T>, packed: Any?): T = type.cast(type.getMethod("box-impl", longType).invoke(null, packed))

/** The packed Long of a value class (its `unbox-impl`). */
private fun unbox(value: Any): Long = value.javaClass.getMethod("unbox-impl").invoke(value) as Long

/** ReorderableCollectionItemScopeImpl.reorderableLazyCollectionState: the state the handle drags in. */
val ReorderableCollectionItemScope.a: ReorderableLazyCollectionState<*>
    get() = field(javaClass, "reorderableLazyCollectionState").get(this) as ReorderableLazyCollectionState<*>

/** The state of ReorderableLazyCollectionState.draggingItemDraggedDelta (the drag since it began). */
@Suppress("UNCHECKED_CAST")
val ReorderableLazyCollectionState<*>.m: MutableState<Offset>
    get() = read("draggingItemDraggedDelta\$delegate") as MutableState<Offset>

/** ReorderableLazyCollectionState.draggingItemLayoutInfo: the dragged item, null when none is dragged. */
fun ReorderableLazyCollectionState<*>.d(): ReorderItemInfo? =
    method(stateClass, "getDraggingItemLayoutInfo").invoke(this)?.let { ReorderItemInfo(it) }

/** ReorderableLazyCollectionState.draggingItemOffset. */
fun ReorderableLazyCollectionState<*>.e(): Offset =
    box(Offset::class.java, method(stateClass, "getDraggingItemOffset-F1C5BW0\$reorderable_release").invoke(this))

/** ReorderableLazyCollectionState's Offset.reverseAxisIfNecessary(). */
fun ReorderableLazyCollectionState<*>.h(offset: Offset): Offset =
    box(Offset::class.java, method(stateClass, "reverseAxisIfNecessary-MK-Hz9U", longType).invoke(this, unbox(offset)))

/** ReorderableLazyCollectionState's Offset.reverseAxisWithLayoutDirectionIfLazyVerticalStaggeredGridRtlFix(). */
fun ReorderableLazyCollectionState<*>.i(offset: Offset): Offset = box(
    Offset::class.java,
    method(stateClass, "reverseAxisWithLayoutDirectionIfLazyVerticalStaggeredGridRtlFix-MK-Hz9U", longType)
        .invoke(this, unbox(offset))
)

/** ReorderableLazyCollectionState.state: the lazy list's state. */
val ReorderableLazyCollectionState<*>.a: ReorderLazyState
    get() = ReorderLazyState(read("state")!!)

/** ReorderableLazyCollectionState.scrollThresholdPadding (an AbsolutePixelPadding). */
val ReorderableLazyCollectionState<*>.e: Any
    get() = read("scrollThresholdPadding")!!

/** ReorderableLazyCollectionState.layoutDirection. */
val ReorderableLazyCollectionState<*>.g: androidx.compose.ui.unit.LayoutDirection
    get() = read("layoutDirection") as androidx.compose.ui.unit.LayoutDirection

/** ReorderableLazyCollectionState.orientation. */
fun ReorderableLazyCollectionState<*>.f(): Orientation =
    method(stateClass, "getOrientation\$reorderable_release").invoke(this) as Orientation

/** ReorderableLazyCollectionState.draggingItemHandleOffset: the handle centre from the item's top left. */
val ReorderableLazyCollectionState<*>.q: Offset
    get() = box(Offset::class.java, read("draggingItemHandleOffset"))

/** ReorderableLazyCollectionState.scrollThreshold, in pixels. */
val ReorderableLazyCollectionState<*>.d: Float
    get() = read("scrollThreshold") as Float

/** ReorderableLazyCollectionState.scroller. */
val ReorderableLazyCollectionState<*>.f: Scroller
    get() = read("scroller") as Scroller

/** ReorderableLazyCollectionState.onMoveStateMutex. */
val ReorderableLazyCollectionState<*>.j: Mutex
    get() = read("onMoveStateMutex") as Mutex

/** ReorderableLazyCollectionState.scope. */
val ReorderableLazyCollectionState<*>.b: CoroutineScope
    get() = read("scope") as CoroutineScope

/** ReorderableLazyCollectionState.findTargetItem: the item among [items] the dragged [rect] should move with. */
fun ReorderableLazyCollectionState<*>.c(
    rect: Rect,
    items: List<Any?>,
    direction: ReorderScrollDirection,
    additionalPredicate: (Any?) -> Boolean,
): ReorderItemInfo? = method(
    stateClass, "findTargetItem", Rect::class.java, List::class.java, libraryClass("Scroller\$Direction"), Function1::class.java
).invoke(this, rect, items, direction.real, additionalPredicate)?.let { ReorderItemInfo(it) }

/** Scroller.start: starts or steers the programmatic scroll; false when the list can't scroll that way. */
fun Scroller.b(
    direction: ReorderScrollDirection,
    speedMultiplier: Float,
    maxScrollDistanceProvider: () -> Float,
    onScroll: suspend () -> Unit,
): Boolean = method(
    Scroller::class.java, "start\$reorderable_release",
    libraryClass("Scroller\$Direction"), java.lang.Float.TYPE, Function0::class.java, Function1::class.java
).invoke(this, direction.real, speedMultiplier, maxScrollDistanceProvider, onScroll) as Boolean

/** Scroller.scope. */
val Scroller.b_3: CoroutineScope
    get() = read("scope") as CoroutineScope

/** Scroller.programmaticScrollJob: the running scroll loop, if any. */
val Scroller.d: Job?
    get() = read("programmaticScrollJob") as Job?

/** Scroller.Direction, the library's internal enum, by the same names. */
enum class ReorderScrollDirection {
    BACKWARD,
    FORWARD;

    /** The library's constant of this name. */
    internal val real: Any
        get() = libraryClass("Scroller\$Direction").enumConstants.first { (it as Enum<*>).name == name }
}

/** A LazyCollectionState of the library (internal): the state of the lazy list being reordered. */
class ReorderLazyState(val real: Any) {
    /** LazyCollectionState.layoutInfo. */
    fun d(): ReorderLayoutInfo = ReorderLayoutInfo(method(libraryClass("LazyCollectionState"), "getLayoutInfo").invoke(real)!!)
}

/** A LazyCollectionLayoutInfo of the library (internal). */
class ReorderLayoutInfo(val real: Any) {
    /** The LazyListLayoutInfo the lazy list's LazyCollectionLayoutInfo wraps (toLazyCollectionLayoutInfo's receiver). */
    val b_3: Any?
        get() = field(real.javaClass, "\$this_toLazyCollectionLayoutInfo").get(real)

    /** LazyCollectionLayoutInfo.getScrollAreaOffsets(CollectionScrollPadding): start and end of the scroll area. */
    fun z(padding: Any): ReorderScrollArea {
        val offsets = method(libraryClass("LazyCollectionLayoutInfo"), "getScrollAreaOffsets", libraryClass("CollectionScrollPadding"))
            .invoke(real, padding)!!
        val type = libraryClass("ScrollAreaOffsets")
        return ReorderScrollArea(method(type, "getStart").invoke(offsets) as Float, method(type, "getEnd").invoke(offsets) as Float)
    }

    /** LazyCollectionLayoutInfo.visibleItemsInfo (LazyCollectionItemInfo objects). */
    fun A(): List<Any?> = method(libraryClass("LazyCollectionLayoutInfo"), "getVisibleItemsInfo").invoke(real) as List<Any?>
}

/** The library's ScrollAreaOffsets: [a] = start, [b] = end, on the main axis. */
class ReorderScrollArea(val a: Float, val b: Float)

/** A LazyCollectionItemInfo of the library (internal): one visible item. */
class ReorderItemInfo(val real: Any) {
    /** LazyCollectionItemInfo.offset. */
    fun a(): IntOffset = box(IntOffset::class.java, method(libraryClass("LazyCollectionItemInfo"), "getOffset-nOcc-ac").invoke(real))

    /** LazyCollectionItemInfo.size. */
    fun b(): IntSize = box(IntSize::class.java, method(libraryClass("LazyCollectionItemInfo"), "getSize-YbymL2g").invoke(real))
}

/** The library's axis helpers (util.kt, internal). */
object ReorderAxis {
    /** IntOffset.Companion.fromAxis: [value] on the [orientation] axis, 0 on the other. */
    fun a(companion: IntOffset.Companion, orientation: Orientation, value: Int): IntOffset = box(
        IntOffset::class.java,
        method(libraryClass("UtilKt"), "fromAxis", IntOffset.Companion::class.java, Orientation::class.java, Integer.TYPE)
            .invoke(null, companion, orientation, value)
    )

    /** Offset.getAxis: the coordinate on the [orientation] axis. */
    fun b(offset: Offset, orientation: Orientation): Float =
        method(libraryClass("UtilKt"), "getAxis-3MmeM6k", longType, Orientation::class.java).invoke(null, unbox(offset), orientation) as Float
}

/** CollectionScrollPadding.fromAbsolutePixelPadding: the scroll threshold [padding] on the main axis. */
fun collectionScrollPadding(orientation: Orientation, padding: Any, reverseLayout: Boolean): Any {
    val companion = libraryClass("CollectionScrollPadding").getField("Companion").get(null)
    return method(companion.javaClass, "fromAbsolutePixelPadding", Orientation::class.java, libraryClass("AbsolutePixelPadding"), java.lang.Boolean.TYPE)
        .invoke(companion, orientation, padding, reverseLayout)!!
}

/**
 * onDrag's maxScrollDistanceProvider lambdas: kind 0 while scrolling backward (the distance from the
 * dragged item's place to the list's end), kind 1 forward (to its start).
 */
@Suppress("UNCHECKED_CAST")
fun onDragMaxScrollDistance(state: ReorderableLazyCollectionState<*>, kind: Int): () -> Float =
    construct(if (kind == 0) "ReorderableLazyCollectionState\$onDrag\$isScrollingStarted\$1" else "ReorderableLazyCollectionState\$onDrag\$isScrollingStarted\$3", state) as () -> Float

/** onDrag's onScroll while scrolling backward: moveDraggingItemToEnd(BACKWARD). */
@Suppress("UNCHECKED_CAST")
fun onDragScrollBackward(state: ReorderableLazyCollectionState<*>, completion: Continuation<*>?): suspend () -> Unit =
    construct("ReorderableLazyCollectionState\$onDrag\$isScrollingStarted\$2", state, completion) as suspend () -> Unit

/** onDrag's onScroll while scrolling forward: moveDraggingItemToEnd(FORWARD). */
@Suppress("UNCHECKED_CAST")
fun onDragScrollForward(state: ReorderableLazyCollectionState<*>, completion: Continuation<*>?): suspend () -> Unit =
    construct("ReorderableLazyCollectionState\$onDrag\$isScrollingStarted\$4", state, completion) as suspend () -> Unit

/** onDrag's launched block: moveItems(draggingItem, targetItem). */
@Suppress("UNCHECKED_CAST")
fun onDragMoveItems(
    state: ReorderableLazyCollectionState<*>,
    draggingItem: ReorderItemInfo,
    targetItem: ReorderItemInfo,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit =
    construct("ReorderableLazyCollectionState\$onDrag\$1", state, draggingItem.real, targetItem.real, completion) as suspend CoroutineScope.() -> Unit

/** Scroller.tryStop's launched block: stop(). */
@Suppress("UNCHECKED_CAST")
fun scrollerStopBlock(scroller: Scroller, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    construct("Scroller\$tryStop\$1", scroller, completion) as suspend CoroutineScope.() -> Unit
