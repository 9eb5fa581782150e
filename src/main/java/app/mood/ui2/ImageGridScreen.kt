/*
 * Lays out a list of image strings as a fixed three-column lazy grid. Each string gets one
 * ImageGridCellItem, which receives the whole list, its own index and the shared click callback.
 */
package app.mood.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
public fun showImageGrid(
    modifier: Modifier,
    images: List<String>,
    onImageClick: (List<String>, Int) -> Unit,
) {
    // a third of the screen width, one cell per column
    val screenWidth = LocalConfiguration.current.screenWidthDp / 3
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 14.dp,
            top = 10.dp,
            end = 14.dp,
            bottom = 88.dp,
        ),
    ) {
        // Cells are made by position only, so an empty list draws no cells. The width passed in
        // uses integer division: a 360 dp screen gives 120 and a 361 dp screen also gives 120.
        items(images.size) { index ->
            ImageGridCellItem(screenWidth, index, images, onImageClick)
        }
    }
}
