/*
 * Builds a two-page device picker: a header row of tabs, a cancel button and a confirm button,
 * above a pager whose page 0 lists wifiList and page 1 lists blueList. DevicePicker owns the pager
 * state, a composition-scoped coroutine scope and one snapshot list of selected entries. The tabs
 * get the pager state and a PagerScrollCallback built from that scope, while each page's row
 * callback and the confirm callback share the same selection list. User swipes are disabled, so
 * the visible page changes only when code scrolls the pager state.
 */
package app.devicepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mood.callbacks.DispatchingLambda
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.RowWeightSpacer
import com.seldevex.datasource.vo.DeviceInfo

/**
 * Shows one page's rows in a LazyColumn, inset above the navigation bar with 30dp bottom padding;
 * the row content comes from DeviceListItems, given the devices, the selection callback and the
 * shared selection list.
 */
@Composable
fun DeviceLists(
    stacked: Modifier?,
    items: SnapshotStateList<Any?>,
    deviceList: List<Any?>,
    onDeviceSelected: (Any?) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.navigationBarsPadding(),
        contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 30.dp),
        content = DeviceListItems(
            deviceList,
            onDeviceSelected,
            items
        ) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
    )
}

/**
 * Draws a 50dp tab strip that selects pagerState.currentPage and has no indicator or divider; the
 * tabs come from TabsContent, built from the labels, the pager state and the scroll callback.
 */
@Composable
fun DeviceTabs(
    spannableStringBuilder: PagerScrollCallback,
    pagerState: PagerState,
    contentModifier: Modifier,
    deviceTypes: List<String>,
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = contentModifier
            .height(50.dp)
            .padding(start = 16.dp),
        containerColor = AppColors.brandSun,
        indicator = ActionLambda.listIgnore,
        divider = {},
        tabs = TabsContent(
            deviceTypes,
            pagerState,
            0,
            spannableStringBuilder,
        ) as @Composable () -> Unit,
    )
}

@Composable
fun DevicePicker(
    wifiList: List<DeviceInfo>,
    blueList: List<DeviceInfo>,
    onConfirm: ApplyMarksAction,
    onCancel: ScaffoldSheetAction,
) {
    // The pager key reads these strings by page index, so their order must match the pages and
    // they must stay distinct.
    val typeList = listOf("Wi-Fi", "蓝牙")
    // Two pages, to match typeList; a count of 3 would make the key lambda read typeList[2] and
    // throw.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { 2 },
    )
    // Handed to PagerScrollCallback; coroutines launched in it are cancelled when the picker
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Remembered across recompositions and shared by both pages and the confirm action, so a
    // device chosen on the Wi-Fi page stays selected on the Bluetooth page.
    val selectedDevice = remember { mutableStateListOf<Any?>() }

    Column(
        modifier = Modifier
            .background(AppColors.brandSun)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 标签栏
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DeviceTabs(
                spannableStringBuilder = PagerScrollCallback(
                    coroutineScope,
                    pagerState,
                    0
                ),
                pagerState = pagerState,
                contentModifier = Modifier.weight(1f),
                deviceTypes = typeList
            )

            RowWeightSpacer()

            TextButton(
                onClick = onCancel,
                modifier = Modifier.padding(end = 16.dp),
                shape = AppShapes.defaultShapes.medium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.brandRose
                ),
                content = CancelButtonContent,
            )
            // Remembered per onConfirm, so the click lambda is rebuilt only when the confirm
            // action changes; it holds a reference to the live selection list.
            val actionCallback = remember(onConfirm) { DispatchingLambda(onConfirm, selectedDevice, 1) as () -> Unit }
            TextButton(
                onClick = actionCallback,
                modifier = Modifier.padding(end = 16.dp),
                shape = AppShapes.defaultShapes.medium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.brandRose
                ),
                content = ConfirmButtonContent,
            )
        }

        // With only two pages, beyondViewportPageCount = 1 keeps the off-screen page composed as
        // well.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
            key = { typeList[it] },
        ) { page ->
            val deviceList = if (page == 0) wifiList else blueList
            // No remember keys, so each page builds its kind-0 SelectionCallback once; that kind
            // toggles one DeviceInfo in the shared list.
            val stabilizeOperand = remember {
                SelectionCallback(
                    selectedDevice,
                    0
                )
            }
            DeviceLists(null, selectedDevice, deviceList, stabilizeOperand)
        }
    }
}
