/*
 * Lays out the data manager's items in a fixed three-column lazy grid. It reads the item list and
 * the loading flag from the view model as Compose state and hands both to GridItemsBuilder, which
 * fills the grid each time it runs.
 */
package app.ui.backup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalConfiguration
import com.seldevex.v.ui.backup.AppDataManagerViewModel

class BackupGridContent(
    val viewModel: AppDataManagerViewModel
) {
    @Composable
    operator fun invoke(
        values: PaddingValues
    ) {
        // Integer division of the screen width in dp gives each column's width, so 411 dp yields
        // 137.
        val itemWidth = LocalConfiguration.current.screenWidthDp / 3
        val list = viewModel.items.collectAsState()
        // loading (select-all mode) is passed as selectAllState, which variant 0 of GridItemContent casts to Boolean.
        val selectAllState = viewModel.loading.collectAsState()
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = values,
            content = GridItemsBuilder(
                list,
                viewModel,
                itemWidth,
                selectAllState,
            )
        )
    }
}
