/*
 * Renders a lazy-list item from untyped fields whose meaning depends on `variant`. Variant 0 shows
 * a device row, 1 a grouped item, 2 a reorderable image, 3 a backup file, and any other value a
 * trip entry. `items[index]` is cast to that variant's element type. `first` and `second` are cast
 * to that variant's extras: a selection list, group, reorder state, Context or selection holder,
 * and a callback, content lambda or view model. A caller that pairs a variant with the wrong types
 * gets a ClassCastException while composing.
 */
package app.devicepicker

import app.ui.shapeClickable
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.backup.BackupFileItem
import app.ui.backup.BackupItemClickHandler
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.datasource.vo.DeviceInfo
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import grouping.ItemGroup
import grouping.ItemPosition
import app.mood.ui.PostImageComposable
import picker.ImageBean
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import app.mood.ui2.ElevatedCardContent as TripEntryItem
import selection.selectEntry
import app.theme.AppShapes
import app.theme.ColorPalette.AppColors
import app.mood.flow.MoodDiaryCalendarData as TripEntry
import app.ui.Divider
import app.ui.VectorIcon
import app.ui.HeightSpacer
import app.ui.RowWeightSpacer
import java.io.File

// Draws one row of a lazy list; `variant` selects which kind of row is drawn.
class ComposableItemsContent(
    private val items: List<*>,
    private val first: Any?,
    private val second: Any?,
    private val variant: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The arguments are reordered: `selected` becomes `first` and `onItemClick` becomes `second`,
     * matching the casts in variant 0.
     */
    constructor(items: List<DeviceInfo>, onItemClick: (DeviceInfo) -> Unit, selected: List<DeviceInfo>) :
        this(items, selected, onItemClick, 0)

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                val info = items[index] as DeviceInfo
                @Suppress("UNCHECKED_CAST")
                val onItemClick = second as (DeviceInfo) -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth().height(46.dp).shapeClickable(onClick = { onItemClick(info) })
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Name and address are joined by three spaces, e.g. "Tracker   AA:BB".
                    Text(
                        text = info.name + "   " + info.address,
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                    // The weighted spacer pushes the check icon to the row's right edge.
                    RowWeightSpacer()
                    // Being in the selected list only adds the check mark; the row stays clickable
                    // either way.
                    if ((first as List<*>).contains(info)) {
                        VectorIcon(Icons.Filled.Check)
                    }
                }
                Divider(color = AppColors.dividerColor)
            }
            1 -> {
                val item = items[index]
                // The position is computed against `group.items.size`, so `index` must follow the
                // group's own indexing. For size 3, index 0 is First, 1 is Middle and 2 is Last;
                // for size 2 there is no Middle.
                val group = first as ItemGroup
                // A single-item group counts as the last item.
                val position = if (index == group.items.size - 1) {
                    ItemPosition.Last
                } else if (index == 0) {
                    ItemPosition.First
                } else {
                    ItemPosition.Middle
                }
                @Suppress("UNCHECKED_CAST")
                val content = second as @Composable (Int, Any?, ItemPosition) -> Unit
                // The item is passed as Any?, so the content lambda must cast it itself.
                content(index, item, position)
            }
            2 -> {
                val photo = items[index] as ImageBean
                val context = LocalContext.current
                // The painter loads `photo.url` through Coil with the current Context and is
                // remembered across recompositions.
                val painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(context).data(photo.url).build(),
                    filterQuality = FilterQuality.Medium,
                )
                val modifier = Modifier.clip(AppShapes.small)
                val viewModel = second as PostContentViewModel
                // `photo.url` is the key handed to the reorder state, so it is what identifies
                // this image while dragging.
                scope.ReorderableItem(first as ReorderableLazyListState, photo.url, modifier, false) {
                    PostImageComposable(painter, viewModel, index)
                }
            }
            3 -> {
                val file = items[index] as File
                val viewModel = second as AppDatabackupViewModel
                // `first` is a Context in this variant, and both handlers wrap the same view
                // model, distinguished only by codes 0 and 1.
                BackupFileItem(file, first as Context, BackupItemClickHandler(0, viewModel), BackupItemClickHandler(1, viewModel))
                // Adds 15 units of space below each file row.
                HeightSpacer(15)
            }
            else -> {
                val entry = items[index] as TripEntry
                // `animateItem` is a member of LazyItemScope, so it needs `scope` as its receiver.
                val modifier = with(scope) { Modifier.animateItem() }
                val spacing = 5
                val selection = first as SelectionHand<*>
                // The 5.dp top and bottom padding add up to a 10.dp gap between neighbouring
                // entries.
                TripEntryItem(modifier.padding(top = spacing.dp, bottom = spacing.dp), entry) {
                    // `second` is passed on untyped together with the selection holder.
                    selectEntry(selection, second)
                }
            }
        }
    }
}
