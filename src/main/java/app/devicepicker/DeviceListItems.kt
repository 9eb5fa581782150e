package app.devicepicker

import androidx.compose.foundation.lazy.LazyListScope
import app.lambdas.MappingLambda

/**
 * The rows of the device list (DeviceLists' LazyColumn): one row per entry of [selectList], keyed
 * by MappingLambda(3), each drawn by ComposableItemsContent's device row with the picked entries
 * [selectType] and the click handler [onItemClick]. Count, key and row all read the same list.
 * This is the role that ComposeLambdaDispatcher's kind 1 played.
 */
class DeviceListItems(
    private val selectList: List<*>,
    private val onItemClick: (Any?) -> Unit,
    private val selectType: List<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(
            selectList.size,
            ListItemKey(MappingLambda(3), selectList),
            ListIndexLambda(selectList as List<Any?>, 1),
        ) { index ->
            ComposableItemsContent(selectList, selectType, onItemClick, 0).invoke(this, index)
        }
    }
}
