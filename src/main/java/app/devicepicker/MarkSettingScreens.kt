/*
 * Builds a bottom-sheet settings screen whose visible page holds switch rows and description
 * cards. MarkSettingsSheet wires one sheet state into both the scaffold and a back handler. It
 * collects the view model's UI state and passes that State object, not its value, to the sheet and
 * page content. SettingsColumn never edits settings itself: each switch or list tap sends a
 * MarkSettingsState-to-MarkSettingsState transformation to the caller's callbacks.
 * SelectedItemsCard reports only the tapped index, and the caller turns it into a removal.
 */
package app.devicepicker

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.LayoutSpacers
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarkSettingsSheet(
    viewModel: MarkSettingViewModel = viewModel(),
    onDismiss: () -> Unit
) {
    // With skipHiddenState set to false the sheet can reach Hidden, and the same state object
    // drives the scaffold and the back handler below.
    val sheetState = rememberStandardBottomSheetState(skipHiddenState = false)
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val scope = rememberCoroutineScope()
    // This is kept as a State rather than unwrapped with by, so the content lambdas that receive
    // it read the latest value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The handler is enabled only while the sheet is Expanded, so other back presses fall through
    // to other handlers.
    BackHandler(enabled = sheetState.currentValue == SheetValue.Expanded) {
        // partialExpand is a suspend call, so it runs in the remembered scope. With a peek height
        // of 0 it leaves the sheet with no visible height.
        scope.launch { scaffoldState.bottomSheetState.partialExpand() }
    }

    // There is no drag handle and swiping is turned off, so the user cannot drag the sheet open or
    // shut.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContainerColor = AppColors.brandSun,
        sheetShape = AppShapes.medium,
        sheetTonalElevation = 20.dp,
        sheetShadowElevation = 20.dp,
        sheetDragHandle = null,
        sheetSwipeEnabled = false,
        topBar = {
            TextButton(onClick = onDismiss) { Text("关闭") }
        },
        containerColor = AppColors.pageBackground,
        sheetContent = {
            MarkSheetContent(uiState, scope, scaffoldState, viewModel, 0)(this)
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) { MarkSettingSheetContent(innerPadding, uiState, LocalContext.current, sheetState, viewModel, scope, scaffoldState) }
        }
    )
}

// The update callbacks receive a transformation to apply to the current settings state.
@Composable
fun SettingsColumn(
    state: MarkSettingsState,
    onPowerSavingAction: () -> Unit,
    onSelectionUpdate: (MarkSettingsState.() -> MarkSettingsState) -> Unit,
    onSwitchUpdate: (MarkSettingsState.() -> MarkSettingsState) -> Unit,
) {
    // navigationBarsPadding keeps the last card above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The transformation copies the state and changes only autoSceneEnabled, so every other
        // field keeps its current value.
        SettingSwitchRow(
            title = "自动识别场景",
            checked = state.autoSceneEnabled,
            onCheckedChange = { v ->
                onSwitchUpdate { copy(autoSceneEnabled = v) }
            }
        )
        LayoutSpacers.HeightSpacer(1)
        // The list is empty, so the card shows only its text, and the no-op onDelete is never
        // reached.
        SelectedItemsCard(title ="在非驾车模式下，通过GPS定位自动识别场景，在驾车和步行之间自动切换,已到达省电的目的，存在轨迹漂移和错误的概率,可以自行编辑足迹，删除某些错误的点"
        , values = emptyList(), onDelete = {})
        LayoutSpacers.HeightSpacer(20)
        // Passing onAction makes this row show an extra button next to its switch. That button and
        // the switch report through separate callbacks.
        SettingSwitchRow(
            title = "省电模式",
            checked = state.powerSavingEnabled,
            onAction = {
                onPowerSavingAction()
            },
            onCheckedChange = { v ->
                onSwitchUpdate { copy(powerSavingEnabled = v) }
            }
        )
        LayoutSpacers.HeightSpacer(1)
        // Each item's index in secondarySelection, as rendered, is the index sent to onDelete.
        SelectedItemsCard(title ="在非驾驶模式下，根据周围蓝牙和wifi信号，判断室内室外，切换定位模式，减少耗电量，尽量保证轨迹的记录",
            values = state.secondarySelection,
            onDelete = {
                onSelectionUpdate {
                    // The code removes the item from a mutable copy, not the existing list. For
                    // example, tapping index 1 of [a, b, c] gives [a, c].
                    copy(
                        secondarySelection = secondarySelection.toMutableList().also { arr -> arr.removeAt(it) }
                    )
                }
            }
        )

    }
}
@Composable
fun SelectedItemsCard(
    title: String,
    values: List<String>,
    onDelete: (Int) -> Unit
){
    // The half-transparent background makes the card look lighter than the solid switch rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.brandSun.copy(alpha = 0.6f), AppShapes.small)
            .padding(vertical = 10.dp, horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, color = AppColors.brandAmber, fontSize = 14.sp, lineHeight = 22.sp)
        // When values is empty, the "已选:" label and the list are skipped, so only the title text
        // is shown.
        if (values.isNotEmpty()) {
            LayoutSpacers.HeightSpacer(5)
            Text(
                "已选:",
                color = Color.Black,
                fontSize = 13.sp
            )
            LayoutSpacers.HeightSpacer(5)
            LazyColumn {
                // index is the item's position in values, and tapping its text passes that
                // position to onDelete.
                itemsIndexed(values) { index, value ->
                    Text(value, modifier = Modifier.clickable { onDelete(index) })
                }
            }
        }

    }
}

@Composable
fun SettingSwitchRow(
    title: String,
    checked: Boolean,
    onAction: (() -> Unit)? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The row has a fixed height of 55 dp no matter how long the title is.
    Row(
        modifier = Modifier
            .background(color = AppColors.brandSun, shape = AppShapes.small)
            .padding(horizontal = 10.dp)
            .height(55.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(title, color = AppColors.brandInk, fontWeight = FontWeight.Bold)
        // The weighted spacer takes up the free width, which pushes the optional button and the
        // switch to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        // onAction defaults to null, so the button appears only when a caller passes an action.
        if (onAction != null) {
            TextButton(onClick = onAction) {
                ActionLambda.addButton(this)
            }
        }
        LayoutSpacers.WidthSpacer(5)
        // 右侧独立开关，单独响应开/关
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppColors.brandForest,
                checkedTrackColor = AppColors.brandLavender
            )
        )
    }
}
