package actions

import app.collectors.ReorderItemInfo

/**
 * The target filter of ReorderableLazyCollectionState.onDrag in the served reorderable library
 * (`it.index != draggingItem.index`: any item but the dragged one), built from the library's own
 * lambda class, which is internal and so reached by reflection. [kind] is the id of the merged
 * lambda it was (10).
 */
@Suppress("UNCHECKED_CAST")
fun TargetItemFilter(draggingItem: ReorderItemInfo, kind: Int): (Any?) -> Boolean =
    Class.forName("sh.calvin.reorderable.ReorderableLazyCollectionState\$onDrag\$targetItem\$1")
        .declaredConstructors.single().apply { isAccessible = true }
        .newInstance(draggingItem.real) as (Any?) -> Boolean
