package app.devicepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.mood.ui2.FootMarkScreens
import app.theme.ColorPalette.AppColors
import app.ui.shapeClickable
import com.seldevex.app.mood.vm.FootMarkViewModel
import mood.SelectDataCallback

/**
 * Written from its caller (ComposableContent case 2): the footprint's period card, [selectData] as its
 * title; a tap on it passes [selectData] to [onToggle]; while [expanded], the periods of [viewModel]
 * below it, a tap on one selects it in [viewModel].
 */
@Composable
fun FootMarkScreens.ExpandableCard(
    viewModel: FootMarkViewModel?,
    selectData: String,
    expanded: Boolean,
    onToggle: SelectDataCallback?,
) {
    Column {
        Text(text = selectData, fontSize = 15.sp, modifier = Modifier.shapeClickable(onClick = { onToggle?.onSelect(selectData) }))
        if (expanded && viewModel != null) {
            val state by viewModel.titleStateFlow.collectAsState()
            SegmentedFilter(Modifier, state.monthDataList.filterNotNull(), selectData, AppColors.brandPlum.value.toLong()) {
                viewModel.selectTitle(it.toString())
            }
        }
    }
}
