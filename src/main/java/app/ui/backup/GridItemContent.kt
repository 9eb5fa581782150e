/*
 * Renders one cell of an image grid in one of two modes, picked by the private constructor's
 * variant. Mode 0 hands off to BackupScreens2.PhotoGridItem with the data manager view model and
 * the select-all flag. Mode 1 loads the image with Coil at cell size and overlays its time. The
 * untyped viewModel and selectAllState fields are read differently per mode, so each public
 * constructor must fill them with the types its branch casts to.
 */
package app.ui.backup

import app.ui.shapeClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import app.entity.ImageEntity
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.textlayout.DateUtils2
import app.textlayout.formatTime

class GridItemContent private constructor(
    val variant: Int,
    val items: List<ImageEntity>,
    val itemWidth: Int,
    val viewModel: Any,
    val selectAllState: Any
) {
    /**
     * Mode 1 stores the click callback in the viewModel slot and the image list in the
     * selectAllState slot; the click handler casts them back.
     */
    constructor(
        items: List<ImageEntity>,
        itemWidth: Int,
        onItemClick: Function2<*, *, *>,
        images: List<*>
    ) : this(1, items, itemWidth, onItemClick, images)

    /**
     * Mode 0 keeps the view model and the select-all state in the slots their names describe.
     */
    constructor(
        items: List<ImageEntity>,
        viewModel: AppDataManagerViewModel,
        itemWidth: Int,
        selectAllState: State<Boolean>
    ) : this(0, items, itemWidth, viewModel, selectAllState)

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        when (variant) {
            // Selectable cell of the data manager grid
            0 -> {
                // The index comes from a grid sized to this same list, so it stays in range only
                // while items matches the grid's count.
                val n = items[index]
                val selected = (selectAllState as State<*>).value as Boolean
                BackupScreens2.PhotoGridItem(viewModel as AppDataManagerViewModel, itemWidth, n, selected)
            }
            // Image cell with its time label in the bottom-start corner
            else -> {
                val n = items[index]
                Box(modifier = Modifier, contentAlignment = Alignment.BottomStart) {
                    // The decode size in pixels matches the cell, so itemWidth 120 dp at density
                    // 3.0 gives 360 px, which keeps decoded bitmaps small.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(n.resolvePath())
                        .size(with(LocalDensity.current) { itemWidth.dp.roundToPx() })
                        .crossfade(true)
                        .build()
                    // The same placeholder color shows while loading and on failure, so a failed
                    // image looks like an empty cell.
                    val painter = rememberAsyncImagePainter(
                        model = request,
                        placeholder = ColorPainter(AppColors.imagePlaceholder),
                        error = ColorPainter(AppColors.imagePlaceholder),
                        contentScale = ContentScale.Crop,
                        filterQuality = FilterQuality.Low
                    )
                    // A click passes the cell index and the full image list to the stored
                    // two-argument callback.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                                .padding(1.dp)
                                .aspectRatio(1.0f)
                                .width(itemWidth.dp).shapeClickable(AppShapes.defaultShapes.small, onClick = { @Suppress("UNCHECKED_CAST") (viewModel as (Any?, Any?) -> Any?)(index, selectAllState as List<*>) }),
                        contentScale = ContentScale.Crop
                    )
                    // The label is inset from the bottom-start corner so the time does not touch
                    // the cell edge.
                    Box(contentAlignment = Alignment.Center, modifier = Modifier.padding(start = 10.dp, bottom = 5.dp)) {
                        // Only hours and minutes are shown, so items from different days at the
                        // same time get the same label.
                        val time = formatTime(n.date, DateUtils2.FORMAT_HH_MM)
                        // Blurred copy of the label serves as its background
                        Text(
                            text = time,
                            modifier = Modifier
                                .background(
                                    AppColors.imagePlaceholder.copy(alpha = 0.5f),
                                    AppShapes.defaultShapes.small
                                )
                                .blur(20.dp)
                                .padding(horizontal = 3.dp),
                            color = AppColors.labelText,
                            fontSize = 14.sp
                        )
                        // Drawn after the blurred copy, so this bold text sits on top of it at a 1
                        // sp smaller size.
                        Text(
                            text = time,
                            color = AppColors.labelText,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
