/*
 * Supplies the grid's items from the current list snapshot. One GridItemContent is built and
 * shared by all cells, and each cell is keyed through MultiLambda.
 */
package app.ui.backup

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import app.entity.ImageEntity
import app.ui.navhost.MultiLambda
import app.devicepicker.ListIndexLambda

class GridItemsBuilder(
    val listState: State<List<ImageEntity>>,
    val viewModel: AppDataManagerViewModel,
    val itemWidth: Int,
    val selectAllState: State<Boolean>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val list = listState.value
        val keySelector = MultiLambda(7)
        val itemContent = GridItemContent(list, viewModel, itemWidth, selectAllState)
        scope.items(
            list.size,
            { index: Int -> keySelector(list[index])!! },
            null,
            ListIndexLambda(list, 6)
        ) { index ->
            itemContent(this, index)
        }
    }
}
