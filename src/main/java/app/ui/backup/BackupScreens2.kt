/*
 * Builds a backup screen in Compose, whose top bar, bottom selection bar and grid content all read
 * from one AppDataManagerViewModel. The bottom bar has two radio options tied to the model's
 * statusFlag, with values 0 and 1. It also has a sync button that appears only while model.count
 * is above zero, and a status label. The label switches between a progress indicator and a
 * select-all button based on model.flag. Each grid cell loads its image through Coil and shows an
 * overlay when the item is checked or in the model's selectedItems.
 */
package app.ui.backup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import androidx.compose.ui.unit.sp
import app.devicepicker.SheetActionDispatcher
import app.ui.LabelWidgets
import app.ui.LayoutSpacers
import app.theme.ColorPalette.AppColors
import app.entity.ImageEntity
import com.seldevex.v.ui.backup.AppDataManagerViewModel

object BackupScreens2 {
    @Composable
    fun BackupScreen(model: AppDataManagerViewModel = viewModel()) {
        // The content padding `it` that Scaffold supplies is handed to the function that
        // BackupGridContent returns, so the grid is laid out between the two bars.
        Scaffold(
            topBar = { DataSyncTopBar(
                onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
                model,
            )() },
            bottomBar = { SelectionBar(model) },
            content = { BackupGridContent(model)(it) }
        )
    }

    @Composable//选择控制栏 压缩图片选择
    fun SelectionBar(model: AppDataManagerViewModel) {
        // The statusFlag state object is remembered, not copied. Both `selected` checks below read
        // its intValue during composition, so a change to it recomposes both options.
        val currentStatus = remember { model.statusFlag }
        Row(
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(Color.White)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val brandForest = AppColors.brandForest
            // This option is shown as selected only while statusFlag holds 0.
            LabelWidgets.radioOptionRow(
                Modifier.fillMaxHeight(),
                text = "压缩",
                color = brandForest, fontSize = 14.sp,
                selected = currentStatus.intValue == 0,
                onClick = remember {
                    // Inside remember, the handler for value 0 is created once and reused on each
                    // recomposition, not rebuilt every frame.
                    StatusOptionClick(
                        currentStatus,
                        0
                    )
                }
            )
            LayoutSpacers.WidthSpacer(10)
            // This option is selected only while statusFlag holds 1, so at most one of the two
            // options is marked at a time.
            LabelWidgets.radioOptionRow(
                Modifier.fillMaxHeight(),
                text = "原图",
                color = brandForest, fontSize = 14.sp,
                selected = currentStatus.intValue == 1,
                onClick = remember {
                    StatusOptionClick(
                        currentStatus,
                        1
                    )
                }
            )
            // The weighted spacer takes all free width, pushing the sync button and status label
            // to the row's end.
            Spacer(Modifier.weight(1f))
            // Collecting count here recomposes on each change. For example, a count of 3 shows
            // SyncButton and a count of 0 fades it out.
            AnimatedVisibility(
                modifier = Modifier.padding(end = 10.dp),
                visible = model.count.collectAsState().value > 0,
                content = { SyncButton(model) }
            )
            // SyncStatusLabel is a RowScope extension, so it can only be called inside this Row.
            SyncStatusLabel(model)
        }
    }

    @Composable
    fun PhotoGridItem(
        viewModel: AppDataManagerViewModel,
        itemSize: Int,
        item: ImageEntity,
        checked: Boolean
    ) {
        // This per-cell flag starts false. It drives `selected` on the cell and is also handed to
        // SheetActionDispatcher as state.
        val mComposable = remember {
            mutableStateOf(false)
        }
        // aspectRatio(1f) keeps the cell square at itemSize dp. The 1 dp padding leaves a thin gap
        // between neighbouring cells.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .size(itemSize.dp)
                .padding(1.dp)
                .selectable(
                    selected = mComposable.value,
                    onClick = SheetActionDispatcher(viewModel, item, 7, mComposable)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The decode size is the view size in dp, turned into pixels.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.uri)
                        .size(with(LocalDensity.current) { itemSize.dp.roundToPx() })
                        .build(),
                    placeholder = ColorPainter(Color(4281095012)),
                    contentScale = ContentScale.Crop
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(itemSize.dp),
                contentScale = ContentScale.Crop
            )
            // Either condition is enough to show the overlay: the caller's `checked` or the item
            // being present in the model's selectedItems.
            AnimatedVisibility(
                visible = checked || viewModel.selectedItems.contains(item),
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
                content = backgroundOverlayContent
            )
        }
    }

    @Composable
    fun RowScope.SyncStatusLabel(model: AppDataManagerViewModel) {
        // The loading state is collected once here and passed on to SelectAllButton rather than
        // collected again there.
        val download = model.loading.collectAsState()
        val loadedImagesListState = model.flag.collectAsState()
        // Inside the Box the lambda's receiver is BoxScope. Keeping the Row receiver makes the
        // RowScope overload of AnimatedVisibility explicit for both children.
        val rowScope = this
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only one of the two contents is visible, depending on the flag
            rowScope.AnimatedVisibility(
                visible = loadedImagesListState.value,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn(),
                exit = fadeOut(),
                content = progressIndicatorContent
            )

            // This child is visible exactly when the other is hidden, since the two conditions are
            // the flag and its negation.
            rowScope.AnimatedVisibility(
                visible = !loadedImagesListState.value,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut(),
                content = { SelectAllButton(model, download) }
            )
        }
    }

    /**
     * SyncResultText fades in while model.count is above zero. statusBarsPadding keeps it clear of
     * the system status bar.
     */
    @Composable
    fun ProgressOverlay(model: AppDataManagerViewModel) {
        val result = model.count.collectAsState().value > 0

        AnimatedVisibility(
            modifier = Modifier
                .statusBarsPadding()
                .padding(end = 16.dp),
            visible = result,
            enter = fadeIn(),
            exit = fadeOut(),
            content = { SyncResultText(model) }
        )
    }
}
