package app.devicepicker

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import sh.calvin.reorderable.ReorderableLazyCollectionState

/*
 * ComposeLambdaDispatcher kind 5 is the reorderable library's (served) target-item test of
 * ReorderableLazyCollectionState.findTargetItem; the state's private and module-internal fields it
 * reads and the getters of its module-internal item info, reached through Java reflection.
 */

private fun ReorderableLazyCollectionState<*>.field(name: String): Any? =
    ReorderableLazyCollectionState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The state's test whether the dragged item's rect should move past another item's rect. */
@Suppress("UNCHECKED_CAST")
val ReorderableLazyCollectionState<*>.itemMovePredicate: (Rect, Rect) -> Boolean
    get() = field("shouldItemMove") as (Rect, Rect) -> Boolean

/** The keys of the items that may be reordered. */
val ReorderableLazyCollectionState<*>.reorderableKeySet: Set<Any?>
    get() = field("reorderableKeys") as Set<Any?>

/** The library's item info (module-internal LazyCollectionItemInfo), read through its getters. */
private val itemInfoClass: Class<*> by lazy { Class.forName("sh.calvin.reorderable.LazyCollectionItemInfo") }

/** The item's offset in the list (the getter returns the packed IntOffset). */
fun reorderItemOffset(item: Any): IntOffset {
    val packed = itemInfoClass.getMethod("getOffset-nOcc-ac").invoke(item) as Long
    return IntOffset((packed shr 32).toInt(), packed.toInt())
}

/** The item's size (the getter returns the packed IntSize). */
fun reorderItemSize(item: Any): IntSize {
    val packed = itemInfoClass.getMethod("getSize-YbymL2g").invoke(item) as Long
    return IntSize((packed shr 32).toInt(), packed.toInt())
}

/** The item's key. */
fun reorderItemKey(item: Any): Any? = itemInfoClass.getMethod("getKey").invoke(item)
