/*
 * Serves as the item-emitting block for one of two containers chosen by variant. Variant 0 treats
 * the receiver as a LazyListScope and adds one lazy item per list entry. Every other variant
 * treats the receiver as a VelbeRenPlacer and places one composable per entry, in list order, each
 * wrapping ItemContentLambda with its index and item. The receiver must match the variant, or the
 * cast throws ClassCastException.
 */
package app.mood.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.devicepicker.ListItemContent
import app.devicepicker.ListItemKey
import app.ui.navhost.MultiLambda
import app.ui.components.ItemContentLambda
import app.velberen.VelbeRenPlacer
import app.grid.placeItem

class ItemsBuilderLambda(
    private val dataList: List<*>,
    private val content: ComposableLambda,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (variant) {
            // Lazy column: one item per entry of the list
            0 -> {
                val scope = receiver as LazyListScope
                // Key and content type both wrap the whole list in a MultiLambda and differ only
                // in the number passed, 9 versus 10; each item's content receives the whole list
                // plus its index.
                scope.items(
                    dataList.size,
                    key = ListItemKey(
                        MultiLambda(9),
                        dataList,
                    ),
                    contentType = ListItemKey(
                        MultiLambda(10),
                        dataList,
                    ),
                    itemContent = { index: Int -> ListItemContent(content, dataList)(this, index) }
                )
            }

            // Grid pads: one cell per entry of the list
            1 -> {
                val velbeRenPlacer = receiver as VelbeRenPlacer
                // Variants 1, 2 and all other values differ only in the composable lambda's group
                // key and the last ItemContentLambda argument, which is 0, 1 and 2 respectively.
                for ((index, item) in dataList.withIndex()) velbeRenPlacer.placeItem(
                    composableLambdaInstance(-723784215, true, ItemContentLambda(content, index, item, 0))
                ) }

            2 -> {
                val velbeRenPlacer = receiver as VelbeRenPlacer
                for ((index, item) in dataList.withIndex()) velbeRenPlacer.placeItem(
                    composableLambdaInstance(1571599122, true, ItemContentLambda(content, index, item, 1))
                ) }

            else -> {
                val velbeRenPlacer = receiver as VelbeRenPlacer
                for ((index, item) in dataList.withIndex()) velbeRenPlacer.placeItem(
                    composableLambdaInstance(-2028721167, true, ItemContentLambda(content, index, item, 2))
                ) }
        }
    }
}
